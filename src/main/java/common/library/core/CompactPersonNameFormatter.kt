package common.library.core

import common.library.core.format.Formatter

object CompactPersonNameFormatter : Formatter<PersonName> {

    /**
     * Name "Ivan", no second name and surname "Petrov" give "I." + nbsp + "Petrov".
     */
    override fun format(data: PersonName): String {
        val buffer = StringBuilder()
        // first() throws NoSuchElementException on an empty string; only null is skipped.
        data.name?.first()?.also { firstChar ->
            if (firstChar.isLetter() && firstChar.isUpperCase()) {
                buffer.append(firstChar)
                buffer.append(Characters.period)
            }
        }
        data.secondName?.first()?.also { firstChar ->
            if (buffer.isNotEmpty()) {
                buffer.append(Characters.nonBreakingSpace)
            }
            if (firstChar.isLetter() && firstChar.isUpperCase()) {
                buffer.append(firstChar)
                buffer.append(Characters.period)
            }
        }
        data.surname?.also { lastName ->
            if (buffer.isNotEmpty()) {
                buffer.append(Characters.nonBreakingSpace)
            }
            // The surname is appended in full, whatever its case.
            buffer.append(lastName)
        }
        return buffer.toString()
    }
}
