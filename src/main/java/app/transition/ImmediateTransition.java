/*
 * Applies an image result to its target with no animation: animate passes a success drawable to
 * onSuccess and an error drawable to onError. It does nothing for any other result type.
 */
package app.transition;

import coil.request.ErrorResult;
import coil.request.ImageResult;
import coil.request.SuccessResult;

public final class ImmediateTransition implements Transition {
  public final TransitionTarget target;
  public final ImageResult request;

  public ImmediateTransition(TransitionTarget target, ImageResult request) {
    this.target = target;
    this.request = request;
  }

  @Override
  public void animate() {
    if(request instanceof SuccessResult)
      target.onSuccess(((SuccessResult) request).getDrawable());
    else if(request instanceof ErrorResult)
      target.onError(request.getDrawable());
  }

  public static final class ImmediateFactory implements Transition.TransitionFactory{
    @Override
    public Transition create(TransitionTarget target, ImageResult request) {
      return new ImmediateTransition(target, request);
    }

    @Override
    public boolean equals(Object obj) {
      // ImmediateFactory holds no state, so any two instances are equal, and hashing the class
      // keeps hashCode consistent with that.
      return obj instanceof ImmediateFactory;
    }

    @Override
    public int hashCode(){
      return ImmediateFactory.class.hashCode();
    }
  }
}
