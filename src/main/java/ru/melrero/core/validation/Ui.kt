/*
 * Styles a TextInputLayout's edit text for error, warning and normal states by retinting its
 * background drawable and setting or clearing the layout's error text. The functions are
 * extensions declared inside the Ui object, so callers need Ui in scope. makeAccent can also
 * scroll a NestedScrollView to 300 pixels above the layout's top.
 */
package ru.melrero.core.validation

import android.view.View
import android.widget.EditText
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import ru.melrero.R

object Ui {

    private var snackbar: Snackbar? = null

    fun TextInputLayout.makeAccent(
        edittext: EditText,
        errorText: String? = null,
        nestedScrollView: NestedScrollView? = null
    ) {
        isErrorEnabled = true
        makeTintAccent(edittext)
        errorText?.let { error = errorText }
        // Unlike getAbsoluteTopWithOffset, this target is not clamped at zero.
        nestedScrollView?.smoothScrollTo(0, this@makeAccent.top - 300)
    }

    fun TextInputLayout.makeTintAccent(edittext: EditText) {
        edittext.background.setTint(
            ResourcesCompat.getColor(resources, R.color.color_accent_background, null)
        )
    }

    fun TextInputLayout.makeDefault(edittext: EditText, hideErrorMargins: Boolean = false) {
        makeTintDefault(edittext)
        error = null
        // Disabling error mode also removes the space kept for the error line; without the flag,
        // that space stays.
        if (hideErrorMargins) isErrorEnabled = false
    }

    fun TextInputLayout.makeTintDefault(edittext: EditText) {
        edittext.background.setTint(
            ResourcesCompat.getColor(
                resources,
                R.color.color_shade,
                null
            )
        )
    }

    /**
     * Only the orange tint and the cleared error change here; error mode is left as it was.
     */
    fun TextInputLayout.makeWarning(edittext: EditText) {
        edittext.background.setTint(
            ResourcesCompat.getColor(
                resources,
                R.color.color_orange_44,
                null
            )
        )
        error = null
    }

    /**
     * Example: top 120 with the default offset gives -180, which is clamped to 0; top 500 gives
     * 200.
     */
    fun View.getAbsoluteTopWithOffset(offset: Int = -300) =
        (top + offset)
            .coerceAtLeast(0)
}
