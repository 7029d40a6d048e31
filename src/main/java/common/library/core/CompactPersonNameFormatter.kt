/*
 * Builds a short name: an uppercase first letter of the name and of the second name each becomes
 * an initial with a period, followed by the full surname. Non-breaking spaces sit between the
 * parts.
 */
package common.library.core

import common.library.core.format.Formatter

object CompactPersonNameFormatter : Formatter<PersonName> {

    override fun format(data: PersonName): String {
        val buffer = StringBuilder()
        // firstOrNull() skips both null and empty strings.
        data.name?.firstOrNull()?.also { firstChar ->
            if (firstChar.isLetter() && firstChar.isUpperCase()) {
                buffer.append(firstChar)
                buffer.append(Characters.period)
            }
        }
        // Example: name "Anna", second name "maria" and surname "Lee" give "A. Lee", since a
        // lowercase initial is dropped. All three null gives an empty string.
        data.secondName?.firstOrNull()?.also { firstChar ->
            if (firstChar.isLetter() && firstChar.isUpperCase()) {
                if (buffer.isNotEmpty()) {
                    buffer.append(Characters.nonBreakingSpace)
                }
                buffer.append(firstChar)
                buffer.append(Characters.period)
            }
        }
        data.surname?.also { lastName ->
            if (buffer.isNotEmpty()) {
                buffer.append(Characters.nonBreakingSpace)
            }
            buffer.append(lastName)
        }
        return buffer.toString()
    }
}
