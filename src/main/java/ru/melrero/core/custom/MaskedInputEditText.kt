/*
 * Edit text that formats its input through a mask listener. setMaskedTextWatcher builds a
 * MaskedTextChangedListener for the chosen format on first use, optionally with a guard that
 * restores the prefix, and registers it on the view. resetMaskedTextWatcher unregisters that
 * listener and drops it, so the next call builds a fresh one.
 */
package ru.melrero.core.custom

import android.content.Context
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.redmadrobot.inputmask.MaskedTextChangedListener

class MaskedInputEditText : AppCompatEditText {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    private var textWatcher: MaskedTextChangedListener? = null

    enum class InputFormat(val mask: String, val prefix: String) {
        /**
         * Each [000] group takes three mandatory digits, and the prefix is the fixed leading part
         * of the mask.
         */
        PhoneNumber("+7 ([000]) [000]-[00]-[00]", "+7 (")
    }

    fun setMaskedTextWatcher(
            inputFormat: InputFormat,
            autoskip: Boolean = true,
            nonRemovablePrefix: Boolean = false,
            valueListener: MaskedTextChangedListener.ValueListener?) {

        // Detaching first keeps the same watcher from being registered twice.
        removeMaskedTextWatcher()

        // When a watcher already exists it is re-added unchanged, so new format or option
        // arguments take effect only after resetMaskedTextWatcher.
        if (textWatcher == null) {

            textWatcher = MaskedTextChangedListener(
                    inputFormat.mask,
                    this
            ).apply {
                setAutoskip(autoskip)
                setAutocomplete(true)

                if (nonRemovablePrefix && inputFormat.prefix != null)
                    setListener(object : TextWatcher {
                        override fun afterTextChanged(s: Editable?) {
                            // Setting the text here runs the watchers again, but the new text
                            // starts with the prefix, so the reset does not repeat. For
                            // PhoneNumber the cursor lands at 4, right after "+7 (".
                            if (!s.toString().startsWith(inputFormat.prefix)) {
                                this@MaskedInputEditText.setText(inputFormat.prefix)
                                Selection.setSelection(this@MaskedInputEditText.text as Spannable,
                                        inputFormat.prefix.length)
                            }
                        }

                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    })
                else setListener(null)
                setValueListener(valueListener)
            }
        }

        addTextChangedListener(textWatcher)
    }


    private fun removeMaskedTextWatcher() {
        textWatcher
                ?.let { removeTextChangedListener(it) }
    }

    fun resetMaskedTextWatcher() {
        removeMaskedTextWatcher()
        textWatcher = null
    }
}
