package ru.melrero.core

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import ru.melrero.R

/**
 * An input laid out by a mask, such as "###-###-### ##": each char_representation place takes one
 * typed character, the other mask characters are put in by the field. allowed_chars, when given,
 * lists the only characters accepted; denied_chars lists refused ones. Without keep_hint the hint
 * shows the mask's shape. Without a mask the field is a plain input.
 */
class MaskedEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.editTextStyle,
) : TextInputEditText(context, attrs, defStyleAttr) {

    private val mask: String?
    private val charRepresentation: Char
    private val allowedChars: String?
    private val deniedChars: String?

    init {
        val styled = context.obtainStyledAttributes(attrs, R.styleable.MaskedEditText)
        mask = styled.getString(R.styleable.MaskedEditText_mask)?.takeIf { it.isNotEmpty() }
        charRepresentation = styled.getString(R.styleable.MaskedEditText_char_representation)
            ?.firstOrNull() ?: '#'
        allowedChars = styled.getString(R.styleable.MaskedEditText_allowed_chars)
        deniedChars = styled.getString(R.styleable.MaskedEditText_denied_chars)
        val keepHint = styled.getBoolean(R.styleable.MaskedEditText_keep_hint, false)
        styled.recycle()

        mask?.let {
            if (!keepHint) {
                hint = it.replace(charRepresentation, '_')
            }
            addTextChangedListener(MaskWatcher(it))
        }
    }

    private fun accepts(char: Char): Boolean =
        (allowedChars == null || char in allowedChars) && (deniedChars == null || char !in deniedChars)

    private inner class MaskWatcher(private val mask: String) : TextWatcher {

        private val literals = mask.filter { it != charRepresentation }.toSet()
        private var selfChange = false
        private var deletedAt = -1
        private var typedBefore = 0

        /**
         * The typed characters: accepted ones that are not the mask's own.
         */
        private fun rawOf(text: CharSequence): String = text.filter { it !in literals && accepts(it) }.toString()

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            if (selfChange) return
            deletedAt = if (count > 0 && after == 0) start else -1
            typedBefore = rawOf(s).length
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            if (selfChange) return
            var raw = rawOf(s)
            // Deleting only mask characters takes away the typed character before them instead.
            if (deletedAt >= 0 && raw.length == typedBefore) {
                val typedUpTo = rawOf(s.subSequence(0, deletedAt)).length
                if (typedUpTo > 0) raw = raw.removeRange(typedUpTo - 1, typedUpTo)
            }
            val text = formatted(raw)
            if (text != s.toString()) {
                selfChange = true
                s.replace(0, s.length, text)
                selfChange = false
                setSelection(text.length)
            }
        }

        /**
         * Fills the mask's places in order; a mask character is written only when a typed one
         * follows it, and typed characters past the last place are dropped.
         */
        private fun formatted(raw: String): String {
            val result = StringBuilder()
            var next = 0
            for (char in mask) {
                if (next == raw.length) break
                if (char == charRepresentation) {
                    result.append(raw[next++])
                } else {
                    result.append(char)
                }
            }
            return result.toString()
        }
    }
}
