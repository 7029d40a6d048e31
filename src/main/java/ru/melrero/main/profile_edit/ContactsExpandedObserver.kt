/*
 * Collects the view model's contacts-expanded state and passes every value to a new
 * ContactsVisibilityCollector for the same fragment.
 */
package ru.melrero.main.profile_edit

internal class ContactsExpandedObserver(
    private val fragment: ProfileEditFragment,
) {
    suspend fun observe() {
        fragment.viewModel.isContactsExpandedState.collect(
            ContactsVisibilityCollector(fragment)
        )
    }
}
