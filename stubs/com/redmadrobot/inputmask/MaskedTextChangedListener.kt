// Stand-in for the input-mask library's text watcher (the library is not served by Maven Central):
// keeps an EditText formatted by a mask and reports the value typed into it.
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.redmadrobot.inputmask.helper.Mask
import com.redmadrobot.inputmask.model.CaretString

open class MaskedTextChangedListener(
    var primaryFormat: String,
    private val field: EditText,
    private var valueListener: ValueListener? = null,
) : TextWatcher, View.OnFocusChangeListener {

    interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String, tailPlaceholder: String)
    }

    var affineFormats: List<String> = emptyList()

    var autocomplete: Boolean = true
        @JvmName("autocompleteSet") set

    var autoskip: Boolean = false
        @JvmName("autoskipSet") set

    private var listener: TextWatcher? = null

    private var formatting = false

    fun setAutocomplete(value: Boolean) {
        autocomplete = value
    }

    fun setAutoskip(value: Boolean) {
        autoskip = value
    }

    fun setListener(listener: TextWatcher?) {
        this.listener = listener
    }

    fun setValueListener(valueListener: ValueListener?) {
        this.valueListener = valueListener
    }

    /** The mask for the given text: the primary format unless a subclass picks another. */
    open fun pickMask(text: CaretString): Mask = Mask(primaryFormat)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        if (!formatting) listener?.beforeTextChanged(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (!formatting) listener?.onTextChanged(s, start, before, count)
    }

    override fun afterTextChanged(s: Editable) {
        if (formatting) return
        val text = s.toString()
        // Deleting (caret before the end) keeps the literals out, so a literal can be removed.
        val deleting = field.selectionEnd < text.length
        val caretString = CaretString(
            text,
            text.length,
            if (deleting) CaretString.CaretGravity.BACKWARD(autoskip) else CaretString.CaretGravity.FORWARD(autocomplete),
        )
        val result = pickMask(caretString).apply(caretString)
        if (result.formattedText != text) {
            formatting = true
            s.replace(0, s.length, result.formattedText)
            field.setSelection(minOf(s.length, field.text.length))
            formatting = false
        }
        listener?.afterTextChanged(s)
        valueListener?.onTextChanged(result.complete, result.extractedValue, result.formattedText, result.tailPlaceholder)
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // On focus an empty field gets the literals the mask starts with.
        if (hasFocus && autocomplete && field.text.isEmpty()) {
            val caretString = CaretString("", 0, CaretString.CaretGravity.FORWARD(true))
            val result = pickMask(caretString).apply(caretString)
            if (result.formattedText.isNotEmpty()) {
                field.setText(result.formattedText)
                field.setSelection(field.text.length)
            }
        }
    }
}
