/*
 * Runs a director search each time the director field's text changes and feeds the results into
 * both the edit state and the field's dropdown. Each call launches its own coroutine in the given
 * scope, so the call returns before the search completes.
 */
package ru.melrero.main.profile_edit.editOrganization

import android.view.View
import android.widget.ArrayAdapter
import common.library.android.widget.TextChangedEvent
import kotlinx.coroutines.CoroutineScope
import ru.melrero.api.error_handler.safeLaunch

class DirectorSearchHandler(
    private val scope: CoroutineScope,
    private val fragment: EditOrganizationFragment,
    private val view: View?
): suspend (TextChangedEvent) -> Unit {

    override suspend operator fun invoke(event: TextChangedEvent) {

        // If the search fails, onError only logs a warning, so the state and the dropdown
        // keep their previous contents.
        scope.safeLaunch(
            onError = { error ->
                fragment.logger.warning { "Failed to load directors." }
            }
        ) {
            val response = fragment.dobroApi.organization().searchDirector(
                name = event.text.toString()
            )
            // Only an Input state takes the found directors; any other state passes through
            // unchanged.
            fragment.state.agent.send { def ->
                when (def) {
                    is EditOrganizationState.Input -> {
                        def.inputPossibleDirectors(response.items)
                    }

                    else -> def
                }
            }
            // The old adapter is emptied first. A search with no results, or a view without a
            // context, therefore leaves an empty dropdown rather than stale entries.
            fragment.directorAdapter?.clear()
            if (response.items.isNotEmpty()) {
                view?.context?.let {
                    // Each dropdown entry is the first, second and last name followed by the id,
                    // joined by single spaces.
                    fragment.directorAdapter = ArrayAdapter(
                        it,
                        android.R.layout.simple_spinner_dropdown_item,
                        response.items.map { item ->
                            "${item.firstName} ${item.secondName} ${item.lastName} ${item.id}"
                        }
                    )
                    fragment.binding.director.setAdapter(fragment.directorAdapter)
                }
            }
        }
    }
}
