package app.transition;

import android.graphics.drawable.Drawable;

import app.target.ImageTarget;

/**
 * A target for a transition; it supplies the [Drawable] to animate on top of.
 */
public interface TransitionTarget extends ImageTarget {
  /**
   * The drawable that CrossfadeTransition fades from.
   */
  public Drawable getDrawable();
}
