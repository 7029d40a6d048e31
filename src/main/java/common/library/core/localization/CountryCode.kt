/*
 * Value type for an ISO 3166 country code, with a fixed registry of known codes built once in the
 * companion initializer. Equality and hashing go through the AbstractValue hooks and use only the
 * code string, so instances holding the same string are interchangeable. Lookup by string scans
 * that registry, and toLocale pairs a country with a LanguageCode.
 */
package common.library.core.localization

import common.library.core.debug.DebugRepresentation
import common.library.core.debug.formatDebugSingle
import common.library.core.value.core.AbstractValue

import java.util.Locale

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

class CountryCode(
    val iso3166: String
) : AbstractValue<CountryCode>() {
    override fun internalEquals(other: CountryCode): Boolean {
        return iso3166 == other.iso3166
    }
    override fun internalHashCode(): Int =
        iso3166.hashCode()
    override fun internalToString(): String {
        return formatDebugSingle(
            this,
            DebugRepresentation.Compact,
            "ISO 3166: `$iso3166`"
        )
    }
    fun toLocale(language: LanguageCode): Locale =
        Locale(language.iso639_1, iso3166)

    companion object {
        val russia: CountryCode
        val all: PersistentList<CountryCode>

        init {
            var list = persistentListOf<CountryCode>()

            // Creates a code and registers it in the list of all known codes
            fun define(iso3166: String): CountryCode {
                val code = CountryCode(iso3166)
                // Persistent lists are immutable, so the var must take each returned list or the
                // code would be lost from all.
                list = list.add(code)
                return code
            }

            russia = define("RU")
            all = list
        }

        // Null or empty input returns null without searching; otherwise the match is exact and
        // case-sensitive, so "RU" finds russia while "ru" finds nothing.
        fun tryFindByIso3166(code: String?): CountryCode? =
            if (code != null && code.isNotEmpty()) {
                all.firstOrNull { it.iso3166 == code }
            } else {
                null
            }
    }
}
