/*
 * Handles image cancel events from the image adapter by sending a state change through the
 * fragment's state agent.
 */
package ru.melrero.main.profile_edit.editOrganization

import ru.melrero.domain.File
import ru.melrero.main.profile_edit.editOrganization.adapter.AddImageDelegate

internal class EditOrganizationImageDelegate(
    private val fragment: EditOrganizationFragment,
) : AddImageDelegate {
    override fun cancelImage(file: File) {
        // The change runs later on the agent, and the image is removed only if the state is still
        // Input at that time.
        fragment.state.agent.send { state ->
            if (state is EditOrganizationState.Input) {
                state.removeImage(file)
            } else {
                state
            }
        }
    }
}
