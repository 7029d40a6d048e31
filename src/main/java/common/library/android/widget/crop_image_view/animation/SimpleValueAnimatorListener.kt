/*
 * Callbacks an animator sends when it starts, finishes and advances to a new progress value.
 */
package common.library.android.widget.crop_image_view.animation

interface SimpleValueAnimatorListener {

  fun onAnimationStarted()

  fun onAnimationFinished()

  fun onAnimationUpdated(scale: Float)
}
