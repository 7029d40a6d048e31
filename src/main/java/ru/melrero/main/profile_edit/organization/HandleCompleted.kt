/*
 * Handles a finished save. Success navigates to the profile_me destination, and Failed shows its
 * error if there is one. Either way, an update is then sent to the state agent to return to input.
 */
package ru.melrero.main.profile_edit.organization

import androidx.navigation.fragment.findNavController
import ru.melrero.R

internal suspend fun ProfileOrganizationEditFragment.HandleCompleted(
    completed: ProfileOrganizationEditState.Completed
) {
    when (completed) {
        is ProfileOrganizationEditState.Completed.Success -> {
            findNavController().navigate(R.id.main__profile_edit__to__main__profile_me)
            // The update checks the agent's current value again, so it reverts only if that value
            // is still a Success and leaves any other state alone.
            state.agent.send {
                if (it is ProfileOrganizationEditState.Completed.Success) it.backToInput()
                else it
            }
        }
        is ProfileOrganizationEditState.Completed.Failed -> {
            // A null error shows no message, but the state is still sent back to input.
            if (completed.error != null) messageDisplay.showMessage(completed.error)
            state.agent.send {
                if (it is ProfileOrganizationEditState.Completed.Failed) it.backToInput() else it
            }
        }
    }
}
