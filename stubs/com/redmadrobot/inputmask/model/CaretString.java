// Stand-in for the input-mask library's caret string (the library is not served by Maven Central):
// a text with the caret position and the direction the caret moves in.
package com.redmadrobot.inputmask.model;

public final class CaretString {

    private final String string;
    private final int caretPosition;
    private final CaretGravity caretGravity;

    public CaretString(String string, int caretPosition, CaretGravity caretGravity) {
        this.string = string;
        this.caretPosition = caretPosition;
        this.caretGravity = caretGravity;
    }

    public String getString() { return string; }

    public int getCaretPosition() { return caretPosition; }

    public CaretGravity getCaretGravity() { return caretGravity; }

    public abstract static class CaretGravity {

        /** Typing forward; with autocomplete the literals after the input are added too. */
        public static final class FORWARD extends CaretGravity {
            private final boolean autocomplete;

            public FORWARD(boolean autocomplete) { this.autocomplete = autocomplete; }

            public boolean getAutocomplete() { return autocomplete; }
        }

        /** Deleting. */
        public static final class BACKWARD extends CaretGravity {
            private final boolean autoskip;

            public BACKWARD(boolean autoskip) { this.autoskip = autoskip; }

            public boolean getAutoskip() { return autoskip; }
        }
    }
}
