/*
 * Applies a zero-saturation colour filter while isDisabled is true and removes it when false.
 */
package common.library.android.widget

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that shows its image in grays while disabled.
 */
class BlackAndWhiteImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    var isDisabled: Boolean = false
        set(value) {
            field = value
            // Saturation 0 maps each pixel to a gray; setting null clears any filter, including
            // one set elsewhere.
            colorFilter = if (value) ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) }) else null
        }
}
