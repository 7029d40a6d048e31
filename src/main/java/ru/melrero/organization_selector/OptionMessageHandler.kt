/*
 * For each message, asks the agent of the fragment's organizations state to update that state. A
 * Failed state is replaced by the result of its handle(), and any other state is kept unchanged.
 */
package ru.melrero.organization_selector

import arrow.core.Option

import common.library.android.string.RString
import common.library.core.state.load.LoadDataBySelectorState

internal class OptionMessageHandler(
    private val fragment: OrganizationSelectorFragment
) {
    suspend operator fun invoke(rString: Option<RString>) {
        fragment.organizationsDataState.agent.send { state ->
            if (state is LoadDataBySelectorState.Idle.Failed) {
                state.handle()
            } else {
                state
            }
        }
    }
}
