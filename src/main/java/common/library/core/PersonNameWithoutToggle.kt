/*
 * Immutable three-part name value like PersonName but without the withoutSecondName flag, with
 * equality and hash covering all three parts. Instances start from the shared empty() object and
 * change only through the with methods, which return copies; toString uses the western full
 * format.
 */
package common.library.core

import common.library.core.format.Formattable
import common.library.core.format.Formatter
import common.library.core.string.nullIfEmpty
import common.library.core.value.core.AbstractValue

import java.util.Objects

class PersonNameWithoutToggle private constructor(
    val name: String?,
    val surname: String?,
    val secondName: String?,
) : AbstractValue<PersonNameWithoutToggle>(), Formattable<PersonNameWithoutToggle> {
    val isEmpty get() = name == null && surname == null && secondName == null
    override fun format(formatter: Formatter<in PersonNameWithoutToggle>) = formatter.format(this)

    override fun internalEquals(other: PersonNameWithoutToggle): Boolean =
        name == other.name && surname == other.surname && secondName == other.secondName

    override fun internalHashCode(): Int =
        Objects.hash(name, surname, secondName)

    override fun internalToString() =
        formatFullWestern()

    /**
     * The value passes through nullIfEmpty before it is stored; the other two parts are copied
     * unchanged.
     */
    fun withName(value: String?) = PersonNameWithoutToggle(value.nullIfEmpty(), surname, secondName)

    fun withSurname(value: String?) = PersonNameWithoutToggle(name, value.nullIfEmpty(), secondName)

    fun withSecondName(value: String?) = PersonNameWithoutToggle(name, surname, value.nullIfEmpty())

    companion object {
        // Single shared instance returned by every empty() call.
        private val _empty = PersonNameWithoutToggle(null, null, null)
        fun empty(): PersonNameWithoutToggle = _empty
    }
}
