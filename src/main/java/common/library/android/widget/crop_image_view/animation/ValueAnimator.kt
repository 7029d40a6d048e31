/*
 * Adapts the platform ValueAnimator to the SimpleValueAnimator contract by animating a float from
 * 0 to 1. It registers itself as both the lifecycle listener and the update listener, then
 * forwards those callbacks to the one optional SimpleValueAnimatorListener. Setting a new listener
 * replaces the old one, and a null listener silences all callbacks. Ending and cancelling both
 * report onAnimationFinished, so the listener cannot tell them apart.
 */
package common.library.android.widget.crop_image_view.animation

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.view.animation.Interpolator

class ValueAnimator(interpolator: Interpolator?) : SimpleValueAnimator,
    AnimatorListener, AnimatorUpdateListener {

  private val _animator: android.animation.ValueAnimator

  private var _animatorListener: SimpleValueAnimatorListener? = null

  init {
    // The animated range is fixed at 0 to 1, so the listener always receives a progress fraction
    // rather than absolute values.
    _animator = android.animation.ValueAnimator.ofFloat(0f, 1f)
    _animator.addListener(this)
    _animator.addUpdateListener(this)
    // A null interpolator gives linear interpolation on the platform animator.
    _animator.interpolator = interpolator
  }

  override fun startAnimation(duration: Long) {
    _animator.duration = when {
      // Only negative durations fall back to 150 ms; zero is passed through unchanged. For
      // example, -1 becomes 150, and 0 stays 0.
      duration < 0L -> _defaultAnimationDuration.toLong()
      else -> duration
    }

    _animator.start()
  }

  override fun cancelAnimation() {
    _animator.cancel()
  }

  override fun isAnimationStarted(): Boolean {
    return _animator.isStarted
  }

  override fun setAnimatorListener(animatorListener: SimpleValueAnimatorListener?) {
    _animatorListener = animatorListener
  }

  override fun onAnimationStart(animation: Animator) {
    _animatorListener?.onAnimationStarted()
  }

  override fun onAnimationEnd(animation: Animator) {
    _animatorListener?.onAnimationFinished()
  }

  override fun onAnimationCancel(animation: Animator) {
    _animatorListener?.onAnimationFinished()
  }

  override fun onAnimationRepeat(animation: Animator) {

  }

  override fun onAnimationUpdate(animation: android.animation.ValueAnimator) {
    // Passes the platform's animated fraction, not the animated value, as the listener's scale
    // argument.
    _animatorListener?.onAnimationUpdated(animation.animatedFraction)
  }

  companion object {
    private const val _defaultAnimationDuration = 150
  }
}
