/*
 * On a refresh signal, asks the fragment's state agent to refresh a Processing state; other states
 * stay unchanged.
 */
package ru.melrero.main.requests.organization

internal class OrganizationRequestsFragmentRefreshHandler(private val fragment: OrganizationRequestsFragment) {
    suspend operator fun invoke(unit: Unit) {
        fragment.state.agent.send { state ->
            when (state) {
                is OrganizationRequestsState.Processing -> state.refresh()
                else -> state
            }
        }
    }
}
