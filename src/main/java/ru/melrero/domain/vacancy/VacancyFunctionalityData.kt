/*
 * State for VacancyFunctionality: an id, a title and persistent lists of nested Types and Tasks
 * records.
 */
package ru.melrero.domain.vacancy

import kotlinx.collections.immutable.PersistentList

data class VacancyFunctionalityData(
    val id: VacancyFunctionalityId,
    val title: String,
    val types: PersistentList<Types>,
    val tasks: PersistentList<Tasks>,
) {
    data class Types(
        val id: Long,
        val title: String,
        val specialist: Boolean,
    )
    data class Tasks(
        val id: Long,
        val title: String,
    )
}
