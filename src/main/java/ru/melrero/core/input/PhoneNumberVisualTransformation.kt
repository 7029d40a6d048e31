/*
 * Formats raw phone digits for display by asking PhoneMaskManager for a mask that fits the text
 * and filling that mask's placeholder characters with the digits in order. It also builds an
 * OffsetMapping that converts cursor positions between the raw digits and the formatted string by
 * walking the same mask. Both directions count digit slots, meaning placeholders and literal
 * digits in the mask, so the mapping follows whatever mask findMask picks.
 */
package ru.melrero.core.input

import ru.welsavia.kmm_form_validation.options.OffsetMapping
import ru.welsavia.kmm_form_validation.options.TransformedText
import ru.welsavia.kmm_form_validation.options.VisualTransformation

object PhoneNumberVisualTransformation : VisualTransformation {
    private const val PHONE_MAX_LENGTH = 15

    private const val PREFIX_SLOT = "+"
    private const val SPACE_SLOT = " "

    override fun filter(text: String): TransformedText {
        val mask = PhoneMaskManager.findMask(text)
        val mask1 = mask.mask
        val placeholder = mask.placeholder
        // Input beyond the mask's digit count is cut off and never shown.
        val digits = text.take(mask.digitCount)

        val formattedText = buildString {
            var cursorPos = 0

            // Example with mask "+7 ###", placeholder '#' and input "7912": '+' and ' ' are
            // copied, the literal '7' consumes the first digit, and the placeholders take "912",
            // giving "+7 912".
            mask1.forEach { c ->
                if (cursorPos >= digits.length) {
                    // all digits are placed, the rest of the mask is dropped
                } else if (c == placeholder) {
                    append(digits[cursorPos])
                    cursorPos++
                } else if (c.isDigit() && cursorPos < digits.length && c == digits[cursorPos]) {
                    cursorPos++
                    append(c)
                } else {
                    append(c)
                }
            }
        }

        val offsetMapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                var digitsCount = 0
                var transformedPos = 0
                // Stops just past the offset-th digit slot, capped at the formatted length; for
                // "+7 912", offset 2 lands on position 4.
                while (transformedPos < formattedText.length && digitsCount < offset) {
                    val isPlaceholder = mask1.getOrNull(transformedPos) == placeholder
                    val isDigitPosition = mask1.getOrNull(transformedPos)?.isDigit() == true
                    if (isPlaceholder || isDigitPosition) {
                        digitsCount++
                    }
                    transformedPos++
                }
                return transformedPos
            }

            override fun transformedToOriginal(offset: Int): Int {
                var digitsCount = 0
                // Positions past the end of the mask add no digits.
                for (transformedPos in 0 until offset) {
                    if (transformedPos < mask1.length) {
                        val isPlaceholder = mask1[transformedPos] == placeholder
                        val isDigitPosition = mask1[transformedPos].isDigit()
                        if (isPlaceholder || isDigitPosition) {
                            digitsCount++
                        }
                    }
                }
                return digitsCount
            }
        }

        return TransformedText(
            formattedText,
            offsetMapping
        )
    }

    override fun restore(text: String): String {
        return text
    }
}
