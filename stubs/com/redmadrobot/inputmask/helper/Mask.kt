// Stand-in for the input-mask library's mask (the library is not served by Maven Central).
// Format notation: characters outside brackets are literals shown but not extracted; {…} holds
// fixed characters shown and extracted; inside [...] 0 is a required digit, 9 an optional digit,
// A/a a required/optional letter, _/- a required/optional letter or digit, and … repeats the slot
// before it (any character when it comes first).
package com.redmadrobot.inputmask.helper

import com.redmadrobot.inputmask.model.CaretString

class Mask(val format: String) {

    /** The result of applying the mask to a text. */
    class Result(
        val formattedText: String,
        val extractedValue: String,
        val complete: Boolean,
        val tailPlaceholder: String,
    )

    fun apply(text: CaretString): Result {
        val gravity = text.caretGravity
        val autocomplete = gravity is CaretString.CaretGravity.FORWARD && gravity.autocomplete
        val input = text.string
        val formatted = StringBuilder()
        val extracted = StringBuilder()
        val tail = StringBuilder()
        var at = 0
        var complete = true
        var inSlots = false
        var inFixed = false
        var lastSlot: Char? = null
        for (c in format) {
            when {
                !inSlots && !inFixed && c == '[' -> { inSlots = true; continue }
                !inSlots && !inFixed && c == '{' -> { inFixed = true; continue }
                inSlots && c == ']' -> { inSlots = false; continue }
                inFixed && c == '}' -> { inFixed = false; continue }
            }
            if (inSlots) {
                if (c == '\u2026') {
                    // Every remaining character that fits the previous slot (or any character).
                    while (at < input.length) {
                        val next = input[at++]
                        if (lastSlot == null || fits(lastSlot, next)) {
                            formatted.append(next)
                            extracted.append(next)
                        }
                    }
                    continue
                }
                lastSlot = c
                var found: Char? = null
                while (at < input.length) {
                    val next = input[at++]
                    if (fits(c, next)) {
                        found = next
                        break
                    }
                }
                if (found == null) {
                    if (c == '0' || c == 'A' || c == '_') complete = false
                    tail.append(c)
                    continue
                }
                formatted.append(found)
                extracted.append(found)
            } else {
                // A literal or fixed character: typed over when the input has it at this place.
                val typed = at < input.length && input[at] == c
                if (typed) at++
                if (tail.isEmpty() && (typed || at < input.length || autocomplete)) {
                    formatted.append(c)
                    if (inFixed) extracted.append(c)
                } else {
                    tail.append(c)
                }
            }
        }
        return Result(formatted.toString(), extracted.toString(), complete, tail.toString())
    }

    private fun fits(slot: Char, c: Char): Boolean = when (slot) {
        '0', '9' -> c.isDigit()
        'A', 'a' -> c.isLetter()
        '_', '-' -> c.isLetterOrDigit()
        else -> c == slot
    }
}
