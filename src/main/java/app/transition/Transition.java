package app.transition;

import androidx.annotation.MainThread;

import coil.request.ImageResult;

/**
 * An animation that is run on a [TransitionTarget].
 */
public interface Transition {
  
  /**
   * Call only on the main thread, as the annotation requires.
   */
  @MainThread
  void animate();
  
  public static interface TransitionFactory {
    Transition create(TransitionTarget target, ImageResult request);

    /**
     * Shared factory that applies results without animation.
     */
    Transition.TransitionFactory IMMEDIATE = new ImmediateTransition.ImmediateFactory();
  }
}
