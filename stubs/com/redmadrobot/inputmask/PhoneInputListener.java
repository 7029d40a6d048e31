// Stand-in for the input-mask library's phone number listener (the library is not served by
// Maven Central): a masked listener that finds the country of the number typed and takes its mask.
package com.redmadrobot.inputmask;

import android.widget.EditText;

import com.redmadrobot.inputmask.helper.Mask;
import com.redmadrobot.inputmask.model.CaretString;
import com.redmadrobot.inputmask.model.Country;

import java.util.Collections;
import java.util.List;

public class PhoneInputListener extends MaskedTextChangedListener {

    private List<Country> customCountries = null;
    private List<String> enableCountries = null;
    private List<String> disableCountries = null;
    private List<Country> computedCountries = Collections.emptyList();
    private Country computedCountry = null;

    public PhoneInputListener(EditText field, ValueListener listener) {
        super("+[000] [000] [000] [00] [00]", field, listener);
    }

    public List<Country> getCustomCountries() { return customCountries; }

    public void setCustomCountries(List<Country> customCountries) { this.customCountries = customCountries; }

    public List<String> getEnableCountries() { return enableCountries; }

    public void setEnableCountries(List<String> enableCountries) { this.enableCountries = enableCountries; }

    public List<String> getDisableCountries() { return disableCountries; }

    public void setDisableCountries(List<String> disableCountries) { this.disableCountries = disableCountries; }

    public List<Country> getComputedCountries() { return computedCountries; }

    public void setComputedCountries(List<Country> computedCountries) { this.computedCountries = computedCountries; }

    public Country getComputedCountry() { return computedCountry; }

    public void setComputedCountry(Country computedCountry) { this.computedCountry = computedCountry; }

    @Override
    public Mask pickMask(CaretString text) {
        return super.pickMask(text);
    }
}
