/*
 * Models the organization picker as either Idle or an active Choice that holds the organizations
 * found and the query that produced them. Idle.requestChoice opens an empty Choice. setItems
 * replaces the results together with their query, so the list and its query stay paired. reset
 * clears both.
 */
package ru.melrero.organization_selector

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import ru.melrero.domain.profile.Organization

sealed class OrganizationSelectorState {

    data class Choice(
        val items: PersistentList<Organization>,
        val searchQuery: String
    ) : OrganizationSelectorState() {

        fun setItems(
            items: PersistentList<Organization>,
            query: String
        ): Choice {
            return copy(
                items = items,
                searchQuery = query
            )
        }

        /**
         * reset stays in Choice rather than returning to Idle, and its result equals what
         * Idle.requestChoice produces.
         */
        fun reset(): Choice {
            return copy(
                items = persistentListOf(),
                searchQuery = ""
            )
        }
    }

    data object Idle : OrganizationSelectorState() {

        fun requestChoice(): Choice {
            return Choice(
                items = persistentListOf(),
                searchQuery = ""
            )
        }
    }
}
