package ru.melrero.main.profile.organization

class ReloadDisplayingState {
    /**
     * Only a Displaying state is reloaded; any other state is returned as is.
     */
    fun run(state: ProfilePersonalOrganizationState): ProfilePersonalOrganizationState =
        when (state) {
            is ProfilePersonalOrganizationState.Displaying -> state.reloadAll()
            else -> state
        }
}
