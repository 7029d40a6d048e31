/*
 * Queues a state change that clears category filtering only in the Choice state.
 */
package ru.melrero.main.organizations

/** Сбросить фильтрацию по категориям. */
suspend fun OrganizationsFilterFragment.selectAllCategories() {
    state.agent.send { any ->
        selectAllWhenChoice(any) as OrganizationsFilterState
    }
}
