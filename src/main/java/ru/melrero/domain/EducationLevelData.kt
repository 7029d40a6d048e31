/*
 * Backing state of an EducationLevel, holding its identifier and a non-null title.
 */
package ru.melrero.domain

data class EducationLevelData(
    val id: EducationLevelId,
    val title: String
)
