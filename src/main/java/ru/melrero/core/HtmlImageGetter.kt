/*
 * Provides drawables for img tags when HTML is rendered into a TextView. getDrawable reports the
 * source to the optional handler and returns an empty placeholder at once. It then posts a bitmap
 * load into that placeholder. When a bitmap, a placeholder or an error drawable arrives, the
 * placeholder scales it by the density factor and fits it to the TextView's measured width. It
 * then reassigns the text so the view is laid out again. The TextView is held weakly, so loads and
 * updates are skipped once it is gone.
 */
package ru.melrero.core

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import java.lang.ref.WeakReference
import ru.melrero.images

/**
 * Класс для загрузки изображений в Html документ
 * @param textView - совойство View, к которому привязан Html
 * @param matchParentWidth - собирать ли изображения во всю ширину
 * @param densityAware - использовать плотность изображения
 */
class HtmlImageGetter(textView: TextView,
                      private val matchParentWidth: Boolean = false,
                      densityAware: Boolean = false,
                      private val imagesHandler: HtmlImagesHandler? = null) : Html.ImageGetter {

    /**
     * Receives every source string passed to getDrawable, before the load for it is queued.
     */
    interface HtmlImagesHandler {

        fun addImage(uri: String)
    }

    private val _container = WeakReference(textView)

    /**
     * Stays 1 unless densityAware is set and the view still exists during init, so intrinsic sizes
     * are used unscaled by default.
     */
    private var _density = 1f

    init {
        if (densityAware) {
            _container.get()?.let { textView ->
                _density = textView.resources.displayMetrics.density
            }
        }
    }

    override fun getDrawable(source: String): Drawable {
        imagesHandler?.addImage(source)
        // Html embeds this object right away; later changes to its bounds and its inner drawable
        // alter what the span shows.
        val drawablePlaceholder = BitmapDrawablePlaceholder()
        _container.get()?.let { textView ->
            textView.post {
                textView.context.images
                        .asBitmap()
                        .load(source)
                        .into(drawablePlaceholder)
            }
        }
        return drawablePlaceholder
    }

    /**
     * A 1x1 bitmap gives the base BitmapDrawable valid content before loading; draw paints the
     * current inner drawable instead.
     */
    private inner class BitmapDrawablePlaceholder : BitmapDrawable(
            _container.get()?.resources,
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    ), Target<Bitmap> {

        /**
         * Every assignment that is not null re-sizes both the new drawable and this placeholder to
         * the same bounds.
         */
        private var _drawable: Drawable? = null
            set(value) {
                field = value
                value?.let { newValue ->
                    val width = (newValue.intrinsicWidth * _density).toInt()
                    val height = (newValue.intrinsicHeight * _density).toInt()

                    with(_container.get()!!.measuredWidth) {
                        // Example: measuredWidth 1000 and a scaled image of 1500x900 give
                        // newHeight 900*1000/1500 = 600 and bounds of 1000x600. A 400-wide image
                        // keeps its size unless matchParentWidth is set.
                        if (width > this || matchParentWidth) {
                            val newHeight = height * this / width
                            newValue.setBounds(0, 0, this, newHeight)
                            setBounds(0, 0, this, newHeight)
                        } else {
                            newValue.setBounds(0, 0, width, height)
                            setBounds(0, 0, width, height)
                        }
                    }
                    // Reassigning the same text makes the TextView lay itself out again, so it
                    // picks up the new image bounds.
                    _container.get()?.let {
                        it.text = _container.get()?.text
                    }

                }
            }

        override fun draw(canvas: Canvas) {
            _drawable?.draw(canvas)
        }

        override fun getSize(sizeReadyCallback: SizeReadyCallback) {
            // Requests the original bitmap size, because scaling is done in the setter from
            // density and container width.
            sizeReadyCallback.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        }

        /**
         * Placeholder, error and cleared drawables take the same sizing path; a null one leaves
         * the current drawable in place.
         */
        override fun onLoadStarted(placeholderDrawable: Drawable?) {
            placeholderDrawable?.let { _drawable = placeholderDrawable }
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            errorDrawable?.let { _drawable = errorDrawable }
        }

        override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
            // If the TextView has been collected, the loaded bitmap is dropped.
            _container.get()?.let { textView ->
                _drawable = BitmapDrawable(textView.resources, bitmap)
            }
        }

        override fun onLoadCleared(placeholderDrawable: Drawable?) {
            placeholderDrawable?.let { _drawable = placeholderDrawable }
        }

        override fun onStop() {
            // Nothing
        }

        override fun setRequest(request: Request?) {
            // Nothing
        }

        override fun onStart() {
            // Nothing
        }

        /**
         * setRequest keeps nothing, so this always reports no request.
         */
        override fun getRequest(): Request? {
            return null
        }

        override fun onDestroy() {
            // Nothing
        }

        override fun removeCallback(cb: SizeReadyCallback) {}
    }
}
