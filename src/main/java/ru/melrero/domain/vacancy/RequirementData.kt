/*
 * State record for Requirement; id becomes the entity's identity.
 */
package ru.melrero.domain.vacancy

data class RequirementData(
    val id: RequirementId,
    val title: String,
    val type: String,
    val satisfy: Boolean,
    val isChecked: Boolean,
    val isCheckable: Boolean,
)
