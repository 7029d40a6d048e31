/*
 * Bundles the organizer search criteria into one immutable value: selected categories, an optional
 * location, an optional text query, an optional organization type and a set of additional-info
 * values from OrganizationsFilterAdapter. Because the class is a data class holding persistent
 * sets, it is changed through copy and compared by content.
 */
package ru.melrero.main.search.organizers.filter

import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentSetOf
import ru.melrero.domain.CategoryId
import ru.melrero.domain.OrganizationType
import ru.melrero.domain.common.Location
import ru.melrero.main.organizations.OrganizationsFilterAdapter

/**
 * Параметры поиска организаций.
 *
 * @property categories   Категории организации.
 * @property location     Местоположение организации.
 * @property query        Текстовый запрос.
 * @property organizationType  Тип организации.
 */
data class OrganizersSearchFilter(
    val categories: PersistentSet<CategoryId>,
    val location: Location?,
    val query: String?,
    val organizationType: OrganizationType?,
    val additionalInfo: PersistentSet<OrganizationsFilterAdapter.AdditionalInfo>
) {
    /**
     * Both members build a filter with no criteria set, so empty == base is true.
     */
    companion object {
        /**
         * Created once when the companion initializes and shared by every caller.
         */
        val empty = OrganizersSearchFilter(
            categories = persistentSetOf(),
            location = null,
            query = null,
            organizationType = null,
            additionalInfo = persistentSetOf()
        )

        // A new instance on every access.
        val base: OrganizersSearchFilter
            get() = OrganizersSearchFilter(
                categories = persistentSetOf(),
                location = null,
                query = null,
                organizationType = null,
                additionalInfo = persistentSetOf()
            )
    }
}
