package ru.melrero.api

/**
 * A country of the address directory: its code, short and long titles and its flag icon.
 */
data class Country(
    val code: String,
    val title: String,
    val titleLong: String,
    val flagIcon: String,
) {
    companion object {
        fun restore(code: String, title: String, titleLong: String, flagIcon: String): Country =
            Country(code = code, title = title, titleLong = titleLong, flagIcon = flagIcon)
    }
}
