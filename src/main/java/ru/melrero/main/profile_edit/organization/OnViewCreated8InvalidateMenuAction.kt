/*
 * Reacts to each Input state by making the host activity rebuild its options menu; requireActivity
 * throws when no activity is attached.
 */
package ru.melrero.main.profile_edit.organization

internal class OnViewCreated8InvalidateMenuAction(private val fragment: ProfileOrganizationEditFragment) : suspend (ProfileOrganizationEditState.Input) -> Unit {
    override suspend fun invoke(input: ProfileOrganizationEditState.Input) {
        fragment.requireActivity().invalidateOptionsMenu()
    }
}
