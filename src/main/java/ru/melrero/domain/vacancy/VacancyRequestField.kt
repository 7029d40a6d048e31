/*
 * Immutable description of a single configurable field in a vacancy request form.
 */
package ru.melrero.domain.vacancy

import kotlinx.collections.immutable.PersistentList

/**
 * Being a data class, equality and copy cover every property, including the persistent choices
 * list.
 */
data class VacancyRequestField(
    val id: VacancyRequestFieldId,
    val sortOrder: Int,
    val title: String,
    val type: VacancyRequestFieldType,
    val subtype: VacancyRequestFieldSubtype?,
    val content: VacancyRequestFieldContent?,
    val hint: String?,
    val isEnabled: Boolean,
    val isRequired: Boolean,
    val choices: PersistentList<String>,
    val visibilityConditionField: String?,
    val visibilityConditionValue: String?,
)
