package common.library.android.widget.circularProgressImage

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Shows its bitmap as the CircularProgress draws it at the current progress percent. Without a
 * CircularProgress the bitmap is shown as it is.
 */
class ProgressImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    private var circularProgress: CircularProgress? = null
    private var originalBitmap: Bitmap? = null

    var progress: Int = 0
        set(value) {
            field = value
            render()
        }

    fun setCircularProgress(circularProgress: CircularProgress) {
        this.circularProgress?.onDestroy()
        this.circularProgress = circularProgress
        originalBitmap?.let { circularProgress.onPreProgress(it) }
        render()
    }

    override fun setImageBitmap(bm: Bitmap?) {
        originalBitmap = bm
        bm?.let { circularProgress?.onPreProgress(it) }
        render()
    }

    private fun render() {
        val source = originalBitmap ?: return
        super.setImageBitmap(circularProgress?.onProgress(source, progress) ?: source)
    }
}
