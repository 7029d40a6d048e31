package ru.melrero.domain

/**
 * Holds the state of Requirement; id supplies the entity identity.
 */
data class RequirementData(
    val id: RequirementId,
    /** Тип требования */
    val type: String,
    /** Требование выполнено */
    val satisfy: Boolean,
    /** Заголовок требования */
    val title: String,
)
