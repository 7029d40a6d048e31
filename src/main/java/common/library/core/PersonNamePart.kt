/*
 * Name parts, each usable as a Formatter that prints its part or an empty string.
 */
package common.library.core

import common.library.core.format.Formatter

enum class PersonNamePart : Formatter<PersonName> {
    Name {
        override fun format(data: PersonName) =
            data.name ?: ""
    },
    Surname {
        override fun format(data: PersonName) =
            data.surname ?: ""
    },
    SecondName {
        override fun format(data: PersonName) =
            data.secondName ?: ""
    };

    /**
     * Unlike format, returns null for a missing part, which lets SingleBestPartFormatter skip it.
     */
    fun from(personName: PersonName): String? =
        when (this) {
            Name -> personName.name
            Surname -> personName.surname
            SecondName -> personName.secondName
        }
}
