/*
 * Shows up to ten national digits as "+7 (XXX) XXX-XX-XX", dropping a leading 7 or 8 as the
 * country code. The cursor is mapped between the digits and the display with fixed breakpoints
 * that match where the separators are inserted.
 */
package ru.melrero.core.input

import ru.welsavia.kmm_form_validation.options.OffsetMapping
import ru.welsavia.kmm_form_validation.options.TransformedText
import ru.welsavia.kmm_form_validation.options.VisualTransformation

object RussianPhoneNumberVisualTransformation : VisualTransformation {
    private const val PHONE_NUMBER_LENGTH = 10
    private const val PHONE_LENGTH = PHONE_NUMBER_LENGTH + 8

    override fun filter(text: String): TransformedText {
        // For example, "89161234567" loses the '8' and keeps "9161234567", which renders as "+7
        // (916) 123-45-67".
        val trimmed = if (text.startsWith("7") || text.startsWith("8")) {
            text.drop(1).take(PHONE_NUMBER_LENGTH)
        } else {
            text.take(PHONE_NUMBER_LENGTH)
        }

        val phoneNumber = buildString {
            append("+7 (")
            var i = 0

            for (char in trimmed) {
                append(char)
                i++
                if (i == 3) append(") ")
                if (i == 6 || i == 8) append("-")
            }
        }
        val creditCardOffsetTranslator = object : OffsetMapping {
            override fun transformedToOriginal(offset: Int): Int {
                // Offsets inside "+7 (" map to 0 and offsets on a separator map to the digit
                // before it. The result is clamped to the number of kept digits.
                return when {
                    offset <= 4 -> 0
                    offset <= 7 -> offset - 4
                    offset <= 9 -> 3
                    offset <= 12 -> offset - 6
                    offset <= 13 -> 6
                    offset <= 15 -> offset - 7
                    offset <= 16 -> 8
                    else -> offset - 8
                }.coerceIn(0, trimmed.length)
            }

            // Adds 4 for "+7 (", another 2 after the third digit and 1 for each dash; original
            // offset 7 maps to 14.
            override fun originalToTransformed(offset: Int): Int {
                return when {
                    offset <= 3 -> offset + 4
                    offset <= 6 -> offset + 6
                    offset <= 8 -> offset + 7
                    else -> offset + 8
                }
            }
        }

        // Empty input shows nothing instead of a bare "+7 (".
        return if (text.isEmpty()) {
            TransformedText("", creditCardOffsetTranslator)
        } else {
            TransformedText(phoneNumber, creditCardOffsetTranslator)
        }
    }

    override fun restore(text: String): String {
        return text
    }

    /**
     * 18 is the full width of "+7 (XXX) XXX-XX-XX".
     */
    const val length: Int = PHONE_LENGTH
}
