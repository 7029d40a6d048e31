package common.library.core

import common.library.core.format.Formatter

import kotlinx.collections.immutable.ImmutableList

/** Formats the first non-null name part in the given priority order. */
class SingleBestPartFormatter(priority: ImmutableList<PersonNamePart>) : Formatter<PersonName> {
    val priority: ImmutableList<PersonNamePart>

    init {
        this.priority = priority
    }

    /**
     * With priority [Surname, Name], surname null and name "Anna", this gives "Anna". With no
     * present part, or an empty list, it gives "".
     */
    override fun format(data: PersonName) =
        priority.asSequence()
            .map { it.from(data) }
            .filterNotNull()
            .firstOrNull() ?: ""
}
