package ru.melrero.organization_selector

import kotlinx.collections.immutable.PersistentList
import ru.melrero.domain.profile.Organization

/**
 * Действие. Загрузка организаций по имени.
 *
 * @property fragment диалог.
 *
 */
internal class LoadOrganizations(
    private val fragment: OrganizationSelectorFragment,
) {

    /**
     * Выполняется.
     *
     * @param selector имя для отбора.
     * @return список организаций.
     *
     */
    suspend operator fun invoke(selector: String): PersistentList<Organization> =
        // - запрос списка организаций для [selector]:
        fragment.api.profile().getOrganizations(selector)
}
