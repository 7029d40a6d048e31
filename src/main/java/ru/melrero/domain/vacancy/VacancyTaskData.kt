/*
 * Immutable state backing a VacancyTask, holding its id and title.
 */
package ru.melrero.domain.vacancy

data class VacancyTaskData(
    val id: VacancyTaskId,
    val title: String,
)
