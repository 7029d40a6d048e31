package ru.melrero.domain

/**
 * Черновик создания организации
 *
 * @property id Идентификатор организации
 */
data class CreateOrganizationDraftData(val id: Long)
