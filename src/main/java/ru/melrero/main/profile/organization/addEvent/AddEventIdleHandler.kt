/*
 * Reacts to an Idle screen state by asking the fragment's state agent to start data loading with a
 * default categories request and an empty selection.
 */
package ru.melrero.main.profile.organization.addEvent

import kotlinx.collections.immutable.persistentSetOf

import ru.melrero.categories_selector.CategoriesSelectorRequest

internal class AddEventIdleHandler(

    private val fragment: AddEventFragment

) : suspend (AddEventState.Idle) -> Unit {

    override suspend fun invoke(idle: AddEventState.Idle) {
        // The update lambda checks the current state again, so only a state that is still Idle
        // starts loading; any other state is returned unchanged.
        fragment.state.agent.send { state ->
            when (state) {
                is AddEventState.Idle -> {
                    state.requestDataLoading(
                        CategoriesSelectorRequest.Default(
                            persistentSetOf(),
                            false,
                            false,
                            "Key"
                        )
                    )
                }
                else -> state
            }
        }
    }
}
