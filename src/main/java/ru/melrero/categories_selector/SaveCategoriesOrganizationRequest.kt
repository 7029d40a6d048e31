package ru.melrero.categories_selector

import kotlinx.collections.immutable.PersistentSet

import ru.melrero.domain.CategoryId
import ru.melrero.domain.OrganizationId

/**
 * Запрос для обновления информации о выбранных категориях
 */
internal data class SaveCategoriesOrganizationRequest(
    /** Выбранные категории */
    val categories: PersistentSet<CategoryId>,
    /** Идентификатор организации */
    val organizationId: OrganizationId,
)
