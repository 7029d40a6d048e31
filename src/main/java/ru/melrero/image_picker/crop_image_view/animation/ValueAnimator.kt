/*
 * Wraps a platform float animator that runs from 0 to 1 and passes its lifecycle and progress to
 * one optional SimpleValueAnimatorListener. The instance registers itself with the animator as
 * both lifecycle and update listener in init. Start, each frame, and end or cancel all flow
 * through the override methods below to the listener. The listener may be set or replaced at any
 * time, and a null listener silences every callback.
 */
package ru.melrero.image_picker.crop_image_view.animation

import android.animation.Animator
import android.view.animation.Interpolator

class ValueAnimator(interpolator: Interpolator?) :
    SimpleValueAnimator,
    Animator.AnimatorListener,
    android.animation.ValueAnimator.AnimatorUpdateListener {

    /**
     * The range is fixed at 0 to 1, so the animated value and the fraction reported in
     * onAnimationUpdate describe the same progress.
     */
    private val animator = android.animation.ValueAnimator.ofFloat(0.0f, 1.0f)
    private var animatorListener: SimpleValueAnimatorListener? = null

    companion object {
        private const val _defaultAnimationDuration = 150
    }

    init {
        animator.addListener(this)
        animator.addUpdateListener(this)
        animator.interpolator = interpolator
    }

    /**
     * Starts animation.
     */
    override fun startAnimation(duration: Long) {
        // A negative duration falls back to 150 ms, and zero is accepted as is; for example, -1
        // runs for 150 ms.
        if (duration >= 0) {
            animator.duration = duration
        } else {
            animator.duration = _defaultAnimationDuration.toLong()
        }

        animator.start()
    }

    /**
     * Cancels animation.
     */
    override fun cancelAnimation() {
        animator.cancel()
    }

    /**
     * @return true if animation is running, otherwise - false.
     */
    override fun isAnimationStarted(): Boolean {
        return animator.isStarted
    }

    /**
     * Sets animator listener.
     */
    override fun setAnimatorListener(animatorListener: SimpleValueAnimatorListener?) {
        this.animatorListener = animatorListener
    }

    /**
     * @see Animator.AnimatorListener
     */
    override fun onAnimationStart(animation: Animator) {
        animatorListener?.onAnimationStarted()
    }

    /**
     * @see Animator.AnimatorListener
     */
    override fun onAnimationEnd(animation: Animator) {
        animatorListener?.onAnimationFinished()
    }

    /**
     * @see Animator.AnimatorListener
     */
    override fun onAnimationCancel(animation: Animator) {
        // A cancelled run is reported to the listener through the same onAnimationFinished
        // callback as a normal end.
        animatorListener?.onAnimationFinished()
    }

    /**
     * @see Animator.AnimatorListener
     */
    override fun onAnimationRepeat(animation: Animator) {
        // ignore
    }

    /**
     * @see android.animation.ValueAnimator.AnimatorUpdateListener
     */
    override fun onAnimationUpdate(animation: android.animation.ValueAnimator) {
        // The fraction of the 0-to-1 run is forwarded as the scale argument.
        animatorListener?.onAnimationUpdated(animation.animatedFraction)
    }
}
