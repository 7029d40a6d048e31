package ru.melrero.image_picker.crop_image_view.animation

/**
 * One-shot animation whose progress is reported through SimpleValueAnimatorListener.
 */
interface SimpleValueAnimator {

    /**
     * Starts animation.
     */
    fun startAnimation(duration: Long)

    /**
     * Cancels animation.
     */
    fun cancelAnimation()

    /**
     * @return true if animation is running, otherwise - false.
     */
    fun isAnimationStarted(): Boolean

    /**
     * Sets animator listener.
     */
    fun setAnimatorListener(animatorListener: SimpleValueAnimatorListener?)
}
