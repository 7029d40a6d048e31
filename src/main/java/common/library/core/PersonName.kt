/*
 * Immutable person name value: name, surname, second name and a nullable withoutSecondName flag.
 * New instances come only from empty(), restore() or the with/without copy methods, each of which
 * keeps the fields it does not touch, and toString renders the western full format.
 */
package common.library.core

import common.library.core.format.Formattable
import common.library.core.format.Formatter
import common.library.core.string.nullIfEmpty
import common.library.core.value.core.AbstractValue

import java.util.Objects

class PersonName private constructor(
    val name: String?, val surname: String?, val secondName: String?, val withoutSecondName: Boolean?,
) :
    AbstractValue<PersonName>(), Formattable<PersonName> {
    override fun format(formatter: Formatter<in PersonName>) =
        formatter.format(this)

    val isEmpty get() = name == null && surname == null && secondName == null

    /**
     * True when at least one of the three parts is null, so an empty name is also partially empty.
     */
    val isPartiallyEmpty get() = name == null || surname == null || secondName == null

    fun withoutName() = PersonName(null, surname, secondName, withoutSecondName)

    fun withoutSurname() = PersonName(name, null, secondName, withoutSecondName)

    /**
     * Clears only the second name; the withoutSecondName flag is carried over unchanged.
     */
    fun withoutSecondName() = PersonName(name, surname, null, withoutSecondName)

    fun withName(value: String?) =
        PersonName(value.nullIfEmpty(), surname, secondName, withoutSecondName)

    fun withSurname(value: String?) =
        PersonName(name, value.nullIfEmpty(), secondName, withoutSecondName)

    fun withSecondName(value: String?) =
        PersonName(name, surname, value.nullIfEmpty(), withoutSecondName)

    fun withWithoutSecondName(value: Boolean?) =
        PersonName(name, surname, secondName, value)

    /**
     * The withoutSecondName flag takes no part in equality or hashing, so two names that differ
     * only in that flag compare equal and hash alike.
     */
    override fun internalEquals(other: PersonName) =
        name == other.name && surname == other.surname &&
                secondName == other.secondName


    override fun internalHashCode() =
        Objects.hash(name, surname, secondName)

    override fun internalToString() =
        formatFullWestern()

    companion object {
        private val _empty = PersonName(null, null, null, null)

        public fun empty(): PersonName = _empty

        // Stores the values as given, without the nullIfEmpty step that the with methods apply.
        public fun restore(
            name: String?, surname: String?, secondName: String?,
            withoutSecondName: Boolean?,
        ): PersonName =
            PersonName(name, surname, secondName, withoutSecondName)
    }
}
