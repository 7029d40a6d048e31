// Stand-in for the input-mask library (com.redmadrobot.inputmask), which no registry serves; written from the app's callers.
package com.redmadrobot.inputmask.model

/** A text with its caret, and which way the caret moves: forward while typing, backward while deleting. */
class CaretString(val string: String, val caretPosition: Int, val caretGravity: CaretGravity) {

    sealed class CaretGravity {
        /** Typing: with autocomplete, the mask's fixed characters that follow are added at once. */
        class FORWARD(val autocomplete: Boolean) : CaretGravity()

        class BACKWARD(val autoskip: Boolean) : CaretGravity()
    }
}
