/*
 * Holds the id and title behind a RequirementPreview; equality compares both fields.
 */
package ru.melrero.domain

data class RequirementPreviewData(
    val id: RequirementPreviewId,
    val title: String
)
