// Stand-in for the input-mask library (com.redmadrobot.inputmask), which no registry serves; written from the app's callers.
package com.redmadrobot.inputmask.helper

import com.redmadrobot.inputmask.model.CaretString

/**
 * A mask format: characters outside brackets are printed as they are; characters in {} are printed and belong to the
 * value; in [] 0 is a digit, 9 an optional digit, A a letter, a an optional letter, _ a letter or digit, - an optional
 * one, and … repeats the slot before it (alone: any characters).
 */
class Mask(format: String) {
    private val slots = parse(format)

    class Result(
        val formattedText: CaretString,
        val extractedValue: String,
        val affinity: Int,
        val complete: Boolean,
        val tailPlaceholder: String,
    )

    fun apply(text: CaretString): Result {
        val input = text.string
        val gravity = text.caretGravity
        val autocomplete = gravity is CaretString.CaretGravity.FORWARD && gravity.autocomplete
        val out = StringBuilder()
        val extracted = StringBuilder()
        var affinity = 0
        var inputIndex = 0
        var slotIndex = 0
        var caret = if (text.caretPosition <= 0) 0 else -1

        while (slotIndex < slots.size && inputIndex < input.length) {
            val char = input[inputIndex]
            when (val slot = slots[slotIndex]) {
                is Slot.Literal -> {
                    out.append(slot.char)
                    if (slot.isValue) extracted.append(slot.char)
                    if (char == slot.char) {
                        inputIndex++
                        affinity++
                    } else {
                        affinity--
                    }
                    slotIndex++
                }
                is Slot.Value -> when {
                    slot.kind.accepts(char) -> {
                        out.append(char)
                        extracted.append(char)
                        inputIndex++
                        affinity++
                        if (!slot.repeating) slotIndex++
                    }
                    slot.optional -> slotIndex++
                    else -> {
                        inputIndex++
                        affinity--
                    }
                }
            }
            if (caret < 0 && inputIndex >= text.caretPosition) caret = out.length
        }
        val caretAtEnd = caret < 0 || caret == out.length
        if (autocomplete) {
            while (slotIndex < slots.size) {
                val slot = slots[slotIndex] as? Slot.Literal ?: break
                out.append(slot.char)
                if (slot.isValue) extracted.append(slot.char)
                slotIndex++
            }
        }
        if (caret < 0 || caretAtEnd && autocomplete) caret = out.length

        val rest = slots.drop(slotIndex)
        return Result(
            formattedText = CaretString(out.toString(), caret, gravity),
            extractedValue = extracted.toString(),
            affinity = affinity,
            complete = rest.none { it is Slot.Literal || it is Slot.Value && !it.optional },
            tailPlaceholder = rest.joinToString("") { it.placeholder },
        )
    }

    private sealed class Slot {
        abstract val placeholder: String

        class Literal(val char: Char, val isValue: Boolean) : Slot() {
            override val placeholder get() = char.toString()
        }

        class Value(val kind: Kind, val optional: Boolean, val repeating: Boolean) : Slot() {
            override val placeholder get() = if (repeating) "" else kind.placeholder
        }
    }

    private enum class Kind(val placeholder: String) {
        Digit("0"), Letter("a"), LetterOrDigit("_"), Any("");

        fun accepts(char: Char) = when (this) {
            Digit -> char.isDigit()
            Letter -> char.isLetter()
            LetterOrDigit -> char.isLetterOrDigit()
            Any -> true
        }
    }

    private companion object {
        fun parse(format: String): List<Slot> {
            val slots = mutableListOf<Slot>()
            var index = 0
            while (index < format.length) {
                when (val char = format[index]) {
                    '[' -> {
                        val end = format.indexOf(']', index)
                        var previous: Slot.Value? = null
                        for (slotChar in format.substring(index + 1, end)) {
                            val slot = when (slotChar) {
                                '0' -> Slot.Value(Kind.Digit, optional = false, repeating = false)
                                '9' -> Slot.Value(Kind.Digit, optional = true, repeating = false)
                                'A' -> Slot.Value(Kind.Letter, optional = false, repeating = false)
                                'a' -> Slot.Value(Kind.Letter, optional = true, repeating = false)
                                '_' -> Slot.Value(Kind.LetterOrDigit, optional = false, repeating = false)
                                '-' -> Slot.Value(Kind.LetterOrDigit, optional = true, repeating = false)
                                '…' -> Slot.Value(previous?.kind ?: Kind.Any, optional = true, repeating = true)
                                else -> throw IllegalArgumentException("Unknown mask slot '$slotChar' in $format")
                            }
                            slots += slot
                            previous = slot
                        }
                        index = end + 1
                    }
                    '{' -> {
                        val end = format.indexOf('}', index)
                        format.substring(index + 1, end).forEach { slots += Slot.Literal(it, isValue = true) }
                        index = end + 1
                    }
                    else -> {
                        slots += Slot.Literal(char, isValue = false)
                        index++
                    }
                }
            }
            return slots
        }
    }
}
