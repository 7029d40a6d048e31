// Stand-in for the input-mask library's country table (the library is not served by Maven
// Central), with the countries whose numbers this app's users type.
package com.redmadrobot.inputmask.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Holds a fixed table of seven countries, and findCountries keeps those passing the custom,
 * enabled and disabled lists whose code agrees with the typed digits. A country is dropped when
 * another kept country has a longer code that starts with its code and was typed in full: digits
 * "77" keep Kazakhstan ("77") but not Russia ("7"). Empty digits keep every country.
 */
public final class Country {

    private final String name;
    private final String iso3166alpha2;
    private final String countryCode;
    private final String primaryFormat;
    private final List<String> affineFormats;

    public Country(String name, String iso3166alpha2, String countryCode, String primaryFormat, List<String> affineFormats) {
        this.name = name;
        this.iso3166alpha2 = iso3166alpha2;
        this.countryCode = countryCode;
        this.primaryFormat = primaryFormat;
        this.affineFormats = affineFormats;
    }

    public String getName() { return name; }

    public String getIso3166alpha2() { return iso3166alpha2; }

    public String getCountryCode() { return countryCode; }

    public String getPrimaryFormat() { return primaryFormat; }

    public List<String> getAffineFormats() { return affineFormats; }

    private static final List<Country> ALL = Arrays.asList(
        new Country("Russia", "RU", "7", "+{7} ([000]) [000]-[00]-[00]", Collections.emptyList()),
        new Country("Kazakhstan", "KZ", "77", "+{77} ([00]) [000]-[00]-[00]", Collections.emptyList()),
        new Country("Belarus", "BY", "375", "+{375} ([00]) [000]-[00]-[00]", Collections.emptyList()),
        new Country("Ukraine", "UA", "380", "+{380} ([00]) [000]-[00]-[00]", Collections.emptyList()),
        new Country("Armenia", "AM", "374", "+{374} ([00]) [00]-[00]-[00]", Collections.emptyList()),
        new Country("Uzbekistan", "UZ", "998", "+{998} ([00]) [000]-[00]-[00]", Collections.emptyList()),
        new Country("United States", "US", "1", "+{1} ([000]) [000]-[0000]", Collections.emptyList())
    );

    public static List<Country> getAll() { return ALL; }

    /**
     * The countries whose code agrees with the digits typed so far: the code starts with them, or
     * they start with the code (and with no longer code of another country).
     */
    public static List<Country> findCountries(
        List<Country> customCountries,
        List<String> enableCountries,
        List<String> disableCountries,
        String text
    ) {
        String digits = text.replaceAll("\\D", "");
        List<Country> candidates = new ArrayList<>();
        for (Country country : customCountries != null ? customCountries : ALL) {
            if (enableCountries != null && !enableCountries.contains(country.iso3166alpha2)) continue;
            if (disableCountries != null && disableCountries.contains(country.iso3166alpha2)) continue;
            if (country.countryCode.startsWith(digits) || digits.startsWith(country.countryCode)) candidates.add(country);
        }
        List<Country> result = new ArrayList<>();
        for (Country country : candidates) {
            boolean longerMatch = false;
            for (Country other : candidates) {
                if (other != country && other.countryCode.startsWith(country.countryCode)
                    && other.countryCode.length() > country.countryCode.length()
                    && digits.startsWith(other.countryCode)) {
                    longerMatch = true;
                }
            }
            if (!longerMatch) result.add(country);
        }
        return result;
    }
}
