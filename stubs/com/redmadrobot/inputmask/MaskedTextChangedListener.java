// Stand-in for the input-mask library's text watcher (the library is not served by Maven Central):
// keeps an EditText formatted by a mask and reports the value typed into it.
package com.redmadrobot.inputmask;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.redmadrobot.inputmask.helper.Mask;
import com.redmadrobot.inputmask.model.CaretString;

import java.util.Collections;
import java.util.List;

public class MaskedTextChangedListener implements TextWatcher, View.OnFocusChangeListener {

    public interface ValueListener {
        void onTextChanged(boolean maskFilled, String extractedValue, String formattedValue, String tailPlaceholder);
    }

    private String primaryFormat;
    private List<String> affineFormats = Collections.emptyList();
    private boolean autocomplete = true;
    private boolean autoskip = false;
    private final EditText field;
    private TextWatcher listener;
    private ValueListener valueListener;
    private boolean formatting = false;

    public MaskedTextChangedListener(String primaryFormat, EditText field) {
        this(primaryFormat, field, null);
    }

    public MaskedTextChangedListener(String primaryFormat, EditText field, ValueListener valueListener) {
        this.primaryFormat = primaryFormat;
        this.field = field;
        this.valueListener = valueListener;
    }

    public String getPrimaryFormat() { return primaryFormat; }

    public void setPrimaryFormat(String primaryFormat) { this.primaryFormat = primaryFormat; }

    public List<String> getAffineFormats() { return affineFormats; }

    public void setAffineFormats(List<String> affineFormats) { this.affineFormats = affineFormats; }

    public boolean getAutocomplete() { return autocomplete; }

    public void setAutocomplete(boolean autocomplete) { this.autocomplete = autocomplete; }

    public boolean getAutoskip() { return autoskip; }

    public void setAutoskip(boolean autoskip) { this.autoskip = autoskip; }

    public void setListener(TextWatcher listener) { this.listener = listener; }

    public void setValueListener(ValueListener valueListener) { this.valueListener = valueListener; }

    /** The mask for the given text: the primary format unless a subclass picks another. */
    public Mask pickMask(CaretString text) {
        return new Mask(primaryFormat);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (!formatting && listener != null) listener.beforeTextChanged(s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!formatting && listener != null) listener.onTextChanged(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) return;
        String text = s.toString();
        // Deleting keeps the literals out, so a literal can be removed.
        boolean deleting = field.getSelectionEnd() < text.length();
        CaretString caretString = new CaretString(
            text,
            text.length(),
            deleting ? new CaretString.CaretGravity.BACKWARD(autoskip) : new CaretString.CaretGravity.FORWARD(autocomplete)
        );
        Mask.Result result = pickMask(caretString).apply(caretString);
        if (!result.formattedText.equals(text)) {
            formatting = true;
            s.replace(0, s.length(), result.formattedText);
            field.setSelection(Math.min(s.length(), field.getText().length()));
            formatting = false;
        }
        if (listener != null) listener.afterTextChanged(s);
        if (valueListener != null) {
            valueListener.onTextChanged(result.complete, result.extractedValue, result.formattedText, result.tailPlaceholder);
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // On focus an empty field gets the literals the mask starts with.
        if (hasFocus && autocomplete && field.getText().length() == 0) {
            CaretString caretString = new CaretString("", 0, new CaretString.CaretGravity.FORWARD(true));
            Mask.Result result = pickMask(caretString).apply(caretString);
            if (!result.formattedText.isEmpty()) {
                field.setText(result.formattedText);
                field.setSelection(field.getText().length());
            }
        }
    }
}
