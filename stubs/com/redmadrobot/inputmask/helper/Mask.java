// Stand-in for the input-mask library's mask (the library is not served by Maven Central).
// Format notation: characters outside brackets are literals shown but not extracted; {…} holds
// fixed characters shown and extracted; inside [...] 0 is a required digit, 9 an optional digit,
// A/a a required/optional letter, _/- a required/optional letter or digit, and … repeats the slot
// before it (any character when it comes first).
package com.redmadrobot.inputmask.helper;

import com.redmadrobot.inputmask.model.CaretString;

public final class Mask {

    private final String format;

    public Mask(String format) {
        this.format = format;
    }

    public String getFormat() { return format; }

    /** The result of applying the mask to a text. */
    public static final class Result {
        public final String formattedText;
        public final String extractedValue;
        public final boolean complete;
        public final String tailPlaceholder;

        Result(String formattedText, String extractedValue, boolean complete, String tailPlaceholder) {
            this.formattedText = formattedText;
            this.extractedValue = extractedValue;
            this.complete = complete;
            this.tailPlaceholder = tailPlaceholder;
        }
    }

    public Result apply(CaretString text) {
        boolean autocomplete = text.getCaretGravity() instanceof CaretString.CaretGravity.FORWARD
            && ((CaretString.CaretGravity.FORWARD) text.getCaretGravity()).getAutocomplete();
        String input = text.getString();
        StringBuilder formatted = new StringBuilder();
        StringBuilder extracted = new StringBuilder();
        StringBuilder tail = new StringBuilder();
        int in = 0;
        boolean complete = true;
        boolean inSlots = false;
        boolean inFixed = false;
        char lastSlot = 0;
        for (int i = 0; i < format.length(); i++) {
            char c = format.charAt(i);
            if (!inSlots && !inFixed && c == '[') { inSlots = true; continue; }
            if (!inSlots && !inFixed && c == '{') { inFixed = true; continue; }
            if (inSlots && c == ']') { inSlots = false; continue; }
            if (inFixed && c == '}') { inFixed = false; continue; }
            if (inSlots) {
                if (c == '\u2026') {
                    // Every remaining character that fits the previous slot (or any character).
                    while (in < input.length()) {
                        char next = input.charAt(in++);
                        if (lastSlot == 0 || fits(lastSlot, next)) {
                            formatted.append(next);
                            extracted.append(next);
                        }
                    }
                    continue;
                }
                lastSlot = c;
                boolean required = c == '0' || c == 'A' || c == '_';
                Character found = null;
                while (in < input.length()) {
                    char next = input.charAt(in++);
                    if (fits(c, next)) { found = next; break; }
                }
                if (found == null) {
                    if (required) complete = false;
                    tail.append(c);
                    continue;
                }
                formatted.append(found.charValue());
                extracted.append(found.charValue());
            } else {
                // A literal or fixed character: typed over when the input has it at this place.
                boolean typed = in < input.length() && input.charAt(in) == c;
                if (typed) in++;
                if (tail.length() == 0 && (typed || in < input.length() || autocomplete)) {
                    formatted.append(c);
                    if (inFixed) extracted.append(c);
                } else {
                    tail.append(c);
                }
            }
        }
        return new Result(formatted.toString(), extracted.toString(), complete, tail.toString());
    }

    private static boolean fits(char slot, char c) {
        switch (slot) {
            case '0':
            case '9':
                return Character.isDigit(c);
            case 'A':
            case 'a':
                return Character.isLetter(c);
            case '_':
            case '-':
                return Character.isLetterOrDigit(c);
            default:
                return c == slot;
        }
    }
}
