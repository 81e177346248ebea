package app.transition;

import android.graphics.drawable.Drawable;

import coil.target.Target;

/**
 * A target for a transition; it supplies the [Drawable] to animate on top of.
 */
public interface TransitionTarget extends Target {
  /**
   * The drawable that CrossfadeTransition fades from.
   */
  public Drawable getDrawable();
}
