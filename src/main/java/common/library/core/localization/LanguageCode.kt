/*
 * Value type for a language known by its ISO 639-1, 639-2 and 639-3 codes, with a fixed registry
 * built in the companion initializer. The constructor is private, so only the languages defined
 * there can exist.
 */
package common.library.core.localization

import common.library.core.debug.DebugRepresentation
import common.library.core.debug.formatDebugSingle
import common.library.core.value.core.AbstractValue

import java.util.Locale

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

class LanguageCode private constructor(
    val iso639_1: String,
    val iso639_2: String,
    val iso639_3: String
) : AbstractValue<LanguageCode>() {
    /**
     * Only the two-letter code decides equality and hash; the three-letter codes are never
     * compared.
     */
    override fun internalEquals(other: LanguageCode): Boolean {
        return iso639_1 == other.iso639_1
    }
    override fun internalHashCode(): (Int) =
        iso639_1.hashCode()
    override fun internalToString(): String {
        return formatDebugSingle(
            this,
            DebugRepresentation.Compact,
            "ISO 639-1: `$iso639_1`, ISO 639-2: `$iso639_2`, ISO 639-3: `$iso639_3`"
        )
    }
    /**
     * A null country yields a language-only Locale, so russian.toLocale(null) gives "ru", while
     * russian.toLocale(CountryCode.russia) gives "ru_RU".
     */
    fun toLocale(coutry: CountryCode?): Locale =
        if (coutry != null) {
            Locale(iso639_1, coutry.iso3166)
        } else {
            Locale(iso639_1)
        }

    companion object {
        val russian: LanguageCode
        val tatar: LanguageCode
        val all: PersistentList<LanguageCode>

        init {
            var list = persistentListOf<LanguageCode>()

            // Creates a code and registers it in the list of all known codes
            fun define(iso639_1: String, iso639_2: String, iso639_3: String): LanguageCode {
                val code = LanguageCode(iso639_1, iso639_2, iso639_3)
                list = list.add(code)
                return code
            }

            // Definition order is kept, so all is [russian, tatar] and lookups scan in that order.
            russian = define("ru", "rus", "rus")
            tatar = define("tt", "tat", "tat")
            all = list
        }

        /**
         * Matches only the two-letter code, exactly and case-sensitively: "tt" returns tatar,
         * while "tat", "TT", null or empty input return null.
         */
        fun tryFindByIso639_1(code: String?): LanguageCode? =
            if (code != null && code.isNotEmpty()) {
                all.firstOrNull { it.iso639_1 == code }
            } else {
                null
            }
    }
}
