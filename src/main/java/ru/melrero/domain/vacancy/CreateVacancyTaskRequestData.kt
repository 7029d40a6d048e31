/*
 * Plain state record behind CreateVacancyTaskRequest; data class equality compares all three
 * fields.
 */
package ru.melrero.domain.vacancy

data class CreateVacancyTaskRequestData(
    val id: Long,
    val title: String,
    val specialist: Boolean,
)
