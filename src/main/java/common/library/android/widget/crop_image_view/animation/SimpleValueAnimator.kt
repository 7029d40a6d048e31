/*
 * Animation contract whose implementations run for a given duration, can be cancelled, and report
 * progress to one listener.
 */
package common.library.android.widget.crop_image_view.animation

interface SimpleValueAnimator {

  fun startAnimation(duration: Long)

  fun cancelAnimation()

  fun isAnimationStarted(): Boolean

  fun setAnimatorListener(animatorListener: SimpleValueAnimatorListener?)
}
