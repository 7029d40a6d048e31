/*
 * Sends an update to the fragment's state agent. The update calls handleAll on a DataLoading state
 * and returns any other state unchanged.
 */
package ru.melrero.main.organizations

import arrow.core.Option

import common.library.android.string.RString

internal class SendDataLoadingState(
        private val fragment: OrganizationsFilterFragment
) {
    suspend fun invoke(opt: Option<RString>) {
        fragment.state.agent.send {
            if (it is OrganizationsFilterState.DataLoading) it.handleAll()
            else it
        }
    }
}
