/*
 * Holds a numeric id and a title as a plain value pair.
 */
package ru.melrero.domain.vacancy

data class VacancyFieldsData(
    val id: Long,
    val title: String,
)
