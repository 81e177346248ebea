/*
 * Chooses how an image result reaches a TransitionTarget: CrossfadeFactory.create returns an
 * ImmediateTransition for failed or memory-cached results and a CrossfadeTransition otherwise.
 * animate builds a CrossfadeDrawable from the target's current drawable and the result's drawable.
 * It then hands that drawable to the target's success or error callback.
 */
package app.transition;

import coil.decode.DataSource;
import coil.drawable.CrossfadeDrawable;
import coil.request.ErrorResult;
import coil.request.ImageResult;
import coil.request.SuccessResult;

/**
 * 一种 [Transition]，在目标当前的 [Drawable] 与请求结果的 [Drawable] 之间添加淡入淡出过渡效果。
 *
 * [CrossfadeFactory] 不会为从内存缓存加载的图像创建此过渡。
 */
public final class CrossfadeTransition implements Transition {
  public final TransitionTarget target;
  public final ImageResult request;
  public final int durationMillis;
  public final boolean crossfade;

  /**
   * 构造 [CrossfadeTransition] 的新实例。
   *
   * @param target 提供当前可绘制对象的目标。
   * @param request 图像请求结果。
   * @param durationMillis 持续时间（以毫秒为单位），必须大于 0。
   * @param crossfade 传给 [CrossfadeDrawable] 的最后一个参数。
   */
  public CrossfadeTransition(
      TransitionTarget target,
      ImageResult request,
      int durationMillis,
      boolean crossfade
  ){
    super();
    this.target = target;
    this.request = request;
    this.durationMillis = durationMillis;
    this.crossfade = crossfade;
    // Fields are assigned before this check, but a duration of 0 or less still throws
    // IllegalArgumentException, so no instance with such a duration is returned.
    if(!(durationMillis > 0)) {
      throw new IllegalArgumentException("durationMillis must be > 0.".toString());
    }
  }

  @Override
  public void animate() {
    // The fifth argument is false only for a SuccessResult whose placeholder was cached; every
    // other result, including an ErrorResult, passes true.
    CrossfadeDrawable drawable = new CrossfadeDrawable(
        target.getDrawable(),
        request.getDrawable(),
        request.getRequest().getScale(),
        durationMillis,
        !(request instanceof SuccessResult) || !(((SuccessResult) request).isPlaceholderCached()),
        crossfade
    );
    // A result that is neither SuccessResult nor ErrorResult gets no callback, so the drawable is
    // built but passed nowhere.
    if(request instanceof SuccessResult)
      target.onSuccess(drawable);
    else if(request instanceof ErrorResult)
      target.onError(drawable);
  }

  /**
   * 过渡工厂
   */
  public static final class CrossfadeFactory implements Transition.TransitionFactory{
    public final int durationMillis;
    public final boolean crossfade;

    /**
     * 创建 [CrossfadeFactory] 的新实例；crossfade 始终为 false。
     *
     * @param durationMillis 过渡的持续时间（以毫秒为单位）
     * @param defaults 位掩码；第 0 位置位时持续时间取默认值 100
     */
    public CrossfadeFactory(int durationMillis, int defaults){
      super();
      // Bit 0 of defaults overrides the given duration, so defaults 3 with duration 0 yields 100,
      // while defaults 0 with duration 0 throws below.
      if((defaults & 1) != 0)
        durationMillis = 100;
      this.durationMillis = durationMillis;
      this.crossfade = false;
      if(!(durationMillis > 0))
        throw new IllegalArgumentException("durationMillis must be > 0.".toString());
    }

    /**
     * 创建过渡；非成功结果或来自内存缓存的结果不做淡入淡出。
     * @param target 要过渡的 [TransitionTarget]
     * @param request 图像请求结果
     * @return 过渡
     */
    @Override
    public Transition create(TransitionTarget target, ImageResult request) {
      if(!(request instanceof SuccessResult))
        return new ImmediateTransition(target, request);
      return ((SuccessResult) request).getDataSource() == DataSource.MEMORY_CACHE ?
          new ImmediateTransition(target, request) :
          new CrossfadeTransition(target, request, durationMillis, crossfade);
    }

    public CrossfadeFactory(){
      // 3 has bit 0 set, so the no-argument factory uses 100 ms with crossfade false.
      this(0, 3);
    }

    @Override
    public boolean equals(Object obj){
      if(this == obj)
        return true;
      return obj instanceof CrossfadeFactory that &&
          this.durationMillis == that.durationMillis &&
          this.crossfade == that.crossfade;
    }

    @Override
    public int hashCode(){
      // 1231 and 1237 match Boolean.hashCode for true and false; the default factory gives 100 *
      // 31 + 1237 = 4337.
      return (durationMillis * 31) + (crossfade ? 1231 : 1237);
    }
  }
}
