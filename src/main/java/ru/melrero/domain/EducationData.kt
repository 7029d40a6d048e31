/*
 * Holds the five nullable fields behind an Education; as a data class, equality compares all five.
 */
package ru.melrero.domain

data class EducationData(
    val level: String?,
    val institution: String?,
    val speciality: String?,
    val fromYear: Int?,
    val toYear: Int?
)
