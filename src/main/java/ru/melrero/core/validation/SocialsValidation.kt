package ru.melrero.core.validation

import android.text.InputFilter
import android.text.Spanned
import java.util.Locale

class SocialsValidation {

    companion object {

        /**
         * Every getFull function prepends this prefix to the text cut from the keyword onward, so
         * any scheme or subdomain typed before the keyword is replaced.
         */
        private const val httpsRegular = "https://www."

        private val vkPattern =
            "^((https://)|(http://))?((m)\\.|(www)\\.)?vk\\.ru/.+".toRegex()

        private val vkVideoPattern =
            "^((https://)|(http://))?vkvideo\\.ru/.+".toRegex()

        private val fbPattern =
            "^((https://)|(http://))?(www\\.)?(facebook|fb)\\.com/.+".toRegex()

        private val instagramPattern =
            "^((https://)|(http://))?(www\\.)?instagram\\.com/.+".toRegex()

        /**
         * Unlike the other patterns, this one restricts the path to a handle: an optional @, then
         * one word character followed by 2 to 24 word characters or dots, with no double dot and
         * no trailing dot, and then an optional question mark.
         */
        private val tiktokPattern =
            "^((https://)|(http://))?((vm)\\.|(www)\\.)?tiktok\\.com/@?((?!.*\\.\\.)(?!.*\\.\$)[^\\W][\\w.]{2,24})(\\?)?".toRegex()

        private val okPattern =
            "^((https://)|(http://))?(www\\.)?ok\\.ru/.+".toRegex()

        /**
         * Accepts telegram or t as the host with a .me or .com zone. matches() anchors the whole
         * string even without ^, and at least one character must follow the slash after the
         * domain.
         */
        private val telegramPattern =
            "(https?://)?(www[.])?(telegram|t)\\.(me|com)/([a-zA-Z0-9_-]*)/?+.\$".toRegex()

        private val youtubePattern =
            "^((https://)|(http://))?((m)\\.|(www)\\.)?((youtu\\.be)|(youtube\\.com))/.+".toRegex()

        fun isValidVkUrl(value: String) =
            value.lowercase(Locale.getDefault())
                .matches(vkPattern)

        fun isValidVkVideoUrl(value: String) =
            value.lowercase(Locale.getDefault())
                .matches(vkVideoPattern)

        fun getFullVkUrl(value: String): String? {
            val indexOfStartPart = value.indexOf("vk")
            return if (indexOfStartPart > -1) {
                value
                    .substring(indexOfStartPart)
                    .let { "$httpsRegular$it" }
            } else
                null
        }

        fun isValidFacebookUrl(value: String) =
            value
                .lowercase(Locale.getDefault())
                .matches(fbPattern)

        fun getFullFacebookUrl(value: String): String? {
            val indexOfStartPart = value.indexOf("f")
            return if (indexOfStartPart > -1) {
                value
                    .substring(indexOfStartPart)
                    .let { "$httpsRegular$it" }
            } else
                null
        }

        fun isValidInstagramUrl(value: String) =
            value
                .lowercase(Locale.getDefault())
                .matches(instagramPattern)

        fun getFullInstagramUrl(value: String): String? {
            val indexOfStartPart = value.indexOf("instagram")
            return if (indexOfStartPart > -1) {
                value
                    .substring(indexOfStartPart)
                    .let { "$httpsRegular$it" }
            } else
                null
        }

        fun isValidTikTokUrl(value: String) =
            value
                .lowercase(Locale.getDefault())
                .matches(tiktokPattern)

        fun getFullTiktokUrl(value: String): String? {
            val indexOfStartPart = value.indexOf("tiktok")
            return if (indexOfStartPart > -1) {
                value
                    .substring(indexOfStartPart)
                    .let { "$httpsRegular$it" }
            } else
                null
        }

        fun isValidOkUrl(value: String) =
            value
                .lowercase(Locale.getDefault())
                .matches(okPattern)

        fun getFullOkUrl(value: String): String? {
            val indexOfStartPart = value.indexOf("ok")
            return if (indexOfStartPart > -1) {
                value
                    .substring(indexOfStartPart)
                    .let { "$httpsRegular$it" }
            } else
                null
        }

        fun isValidTelegramUrl(value: String) =
            value
                .lowercase(Locale.getDefault())
                .matches(telegramPattern)

        fun getFullTelegramUrl(value: String): String? {
            val indexOfStartPart =
                if (value.contains("telegram")) {
                    value.indexOf("telegram")
                } else {
                    value.indexOf("t.me")
                }
            return if (indexOfStartPart > -1) {
                value
                    .substring(indexOfStartPart)
                    .let { "$httpsRegular$it" }
            } else
                null
        }

        fun isValidYoutubeUrl(value: String) =
            value
                .lowercase(Locale.getDefault())
                .matches(youtubePattern)

        fun getFullYoutubeUrl(value: String): String? {
            // The keyword "youtu" covers both the youtu.be and youtube.com hosts.
            val indexOfStartPart = value.indexOf("youtu")
            return if (indexOfStartPart > -1) {
                value
                    .substring(indexOfStartPart)
                    .let { "$httpsRegular$it" }
            } else
                null
        }

        // Ввод до доменной зоны приводится к нижнему регистру, пробелы отбрасываются
        fun getInputFiltersForSocialEditText(): Array<InputFilter> = arrayOf(
            object : InputFilter.AllCaps() {
                // Overrides the AllCaps filter entirely, so nothing is upper-cased; it only
                // decides whether the inserted text is lowercased.
                override fun filter(
                    source: CharSequence?,
                    start: Int,
                    end: Int,
                    dest: Spanned?,
                    dstart: Int,
                    dend: Int
                ): CharSequence {
                    val destText = dest.toString()
                    val sourceText = source.toString()
                    val containsCom = destText.contains(".com")
                    val containsRu = destText.contains(".ru")
                    val containsBe = destText.contains(".be")
                    // Until the existing text contains a .com, .ru or .be zone, all inserted text
                    // is lowercased.
                    if (!containsCom && !containsRu && !containsBe) {
                        return sourceText.lowercase()
                    }
                    // Case is kept only when dstart lies at least one character past each zone's
                    // first occurrence. A missing zone has index -1, so its check becomes dstart
                    // >= 4 or dstart >= 3. Example: for dest "vk.ru/id" with dstart 8, the bounds
                    // are 4, 6 and 3, all at most 8, so the source is returned unchanged.
                    if (destText.indexOf(".com") + 5 <= dstart &&
                        destText.indexOf(".ru") + 4 <= dstart &&
                        destText.indexOf(".be") + 4 <= dstart
                    ) {
                        return sourceText
                    }
                    return sourceText.lowercase()
                }
            },
            InputFilter { source, start, end, dest, dstart, dend ->
                val sourceText = source.toString()
                // Removes every whitespace character from the inserted chunk, pasted text
                // included, and returns a plain String.
                sourceText
                    .filter {
                        !it.isWhitespace()
                    }
            },
        )

    }
}
