/*
 * Sends the Edit click into the fragment's onEditClick stream. run suspends until emit returns, so
 * it must be called from a coroutine.
 */
package ru.melrero.main.profile.organization

class EditClickEmitter(
    private val fragment: ProfilePersonalOrganizationFragment
) {
    suspend fun run() {
        fragment.onEditClick.emit(ProfilePersonalOrganizationFragment.ClickType.Edit)
    }
}
