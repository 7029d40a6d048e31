/*
 * Suspends until the fragment's onRemoveEducationClick accepts the removed entry's position.
 */
package ru.melrero.main.profile_edit

suspend fun ProfileEditFragment.emitRemoveEducationClick(position: Int) {
    onRemoveEducationClick.emit(position)
}
