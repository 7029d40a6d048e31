// Stand-in for the input-mask library (com.redmadrobot.inputmask), which no registry serves; written from the app's callers.
package com.redmadrobot.inputmask;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.redmadrobot.inputmask.helper.Mask;
import com.redmadrobot.inputmask.model.CaretString;

import java.util.Collections;
import java.util.List;

/**
 * Formats an EditText's text with a mask while it is edited, and tells the value listener the formatted text, the
 * value taken out of it and whether the mask is complete. Of the primary and affine formats, the one that fits the
 * text best is used.
 */
public class MaskedTextChangedListener implements TextWatcher, View.OnFocusChangeListener {

    public interface ValueListener {
        void onTextChanged(boolean maskFilled, String extractedValue, String formattedValue, String tailPlaceholder);
    }

    private final EditText field;
    private String primaryFormat;
    private List<String> affineFormats = Collections.emptyList();
    private boolean autocomplete = true;
    private boolean autoskip = false;
    private TextWatcher listener;
    private ValueListener valueListener;

    private Mask.Result pending;
    private boolean applying;

    public MaskedTextChangedListener(String format, EditText field) {
        this(format, field, null);
    }

    public MaskedTextChangedListener(String format, EditText field, ValueListener valueListener) {
        this.primaryFormat = format;
        this.field = field;
        this.valueListener = valueListener;
    }

    public String getPrimaryFormat() {
        return primaryFormat;
    }

    public void setPrimaryFormat(String primaryFormat) {
        this.primaryFormat = primaryFormat;
    }

    public List<String> getAffineFormats() {
        return affineFormats;
    }

    public void setAffineFormats(List<String> affineFormats) {
        this.affineFormats = affineFormats;
    }

    public boolean getAutocomplete() {
        return autocomplete;
    }

    public void setAutocomplete(boolean autocomplete) {
        this.autocomplete = autocomplete;
    }

    public boolean getAutoskip() {
        return autoskip;
    }

    public void setAutoskip(boolean autoskip) {
        this.autoskip = autoskip;
    }

    /** A watcher that hears the field's changes after this one has formatted them. */
    public void setListener(TextWatcher listener) {
        this.listener = listener;
    }

    public void setValueListener(ValueListener valueListener) {
        this.valueListener = valueListener;
    }

    public Mask pickMask(CaretString text) {
        Mask best = new Mask(primaryFormat);
        int bestAffinity = best.apply(text).getAffinity();
        for (String format : affineFormats) {
            Mask mask = new Mask(format);
            int affinity = mask.apply(text).getAffinity();
            if (affinity > bestAffinity) {
                best = mask;
                bestAffinity = affinity;
            }
        }
        return best;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (applying) return;
        if (listener != null) listener.beforeTextChanged(s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (applying) return;
        boolean deletion = before > 0 && count == 0;
        CaretString text = new CaretString(
                s.toString(),
                deletion ? start : start + count,
                deletion ? new CaretString.CaretGravity.BACKWARD(autoskip) : new CaretString.CaretGravity.FORWARD(autocomplete));
        pending = pickMask(text).apply(text);
        if (listener != null) listener.onTextChanged(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (applying) return;
        Mask.Result result = pending;
        pending = null;
        if (result != null) {
            String formatted = result.getFormattedText().getString();
            applying = true;
            if (!formatted.contentEquals(s)) s.replace(0, s.length(), formatted);
            if (field.getText() == s) field.setSelection(Math.min(result.getFormattedText().getCaretPosition(), s.length()));
            applying = false;
            if (valueListener != null) {
                valueListener.onTextChanged(result.getComplete(), result.getExtractedValue(), formatted, result.getTailPlaceholder());
            }
        }
        if (listener != null) listener.afterTextChanged(s);
    }

    /** With autocomplete, a focused empty field gets the mask's leading fixed characters. */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus || !autocomplete || field.getText().length() > 0) return;
        CaretString empty = new CaretString("", 0, new CaretString.CaretGravity.FORWARD(true));
        String formatted = pickMask(empty).apply(empty).getFormattedText().getString();
        if (!formatted.isEmpty()) {
            field.setText(formatted);
            field.setSelection(formatted.length());
        }
    }
}
