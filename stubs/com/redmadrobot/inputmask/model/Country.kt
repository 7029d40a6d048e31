// Stand-in for the input-mask library (com.redmadrobot.inputmask), which no registry serves; written from the app's callers.
package com.redmadrobot.inputmask.model

/** A country's phone numbers: its ISO 3166 code, its calling code and the masks its numbers are written with. */
class Country(
    val iso3166alpha2: String,
    val countryCode: String,
    val primaryFormat: String,
    val affineFormats: List<String> = emptyList(),
) {
    companion object {
        val all = listOf(
            Country("RU", "7", "+{7} ([000]) [000]-[00]-[00]"),
            Country("KZ", "77", "+{7} ([000]) [000]-[00]-[00]"),
            Country("BY", "375", "+{375} ([00]) [000]-[00]-[00]"),
            Country("UA", "380", "+{380} ([00]) [000]-[00]-[00]"),
            Country("UZ", "998", "+{998} ([00]) [000]-[00]-[00]"),
            Country("KG", "996", "+{996} ([000]) [000]-[000]"),
            Country("TJ", "992", "+{992} ([00]) [000]-[00]-[00]"),
            Country("AM", "374", "+{374} ([00]) [000]-[000]"),
            Country("AZ", "994", "+{994} ([00]) [000]-[00]-[00]"),
            Country("GE", "995", "+{995} ([000]) [000]-[000]"),
            Country("MD", "373", "+{373} ([00]) [000]-[000]"),
            Country("US", "1", "+{1} ([000]) [000]-[0000]"),
            Country("GB", "44", "+{44} [0000] [000000]"),
            Country("DE", "49", "+{49} [000] [00000999]"),
        )

        /**
         * The countries (of the custom ones, or else of all, narrowed by the enabled and disabled ISO codes) that the
         * phone's digits can belong to: those whose calling code starts the digits, the longest code winning, or
         * else those whose calling code the digits begin.
         */
        fun findCountries(
            customCountries: List<Country>?,
            enableCountries: List<String>?,
            disableCountries: List<String>?,
            phone: String,
        ): List<Country> {
            val digits = phone.filter { it.isDigit() }
            val candidates = (customCountries ?: all)
                .filter { enableCountries == null || it.iso3166alpha2 in enableCountries }
                .filter { disableCountries == null || it.iso3166alpha2 !in disableCountries }
            val full = candidates.filter { digits.startsWith(it.countryCode) }
            if (full.isNotEmpty()) {
                val longest = full.maxOf { it.countryCode.length }
                return full.filter { it.countryCode.length == longest }
            }
            return candidates.filter { it.countryCode.startsWith(digits) }
        }
    }
}
