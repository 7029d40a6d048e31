package ru.melrero.image_picker.crop_image_view.animation

/**
 * In ValueAnimator, onAnimationFinished fires both on normal end and on cancellation.
 */
interface SimpleValueAnimatorListener {

    /**
     * Calls when animation has started.
     */
    fun onAnimationStarted()

    /**
     * Calls when value was changed.
     */
    fun onAnimationUpdated(scale: Float)

    /**
     * Calls when animation has finished.
     */
    fun onAnimationFinished()
}
