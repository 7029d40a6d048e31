/*
 * Suspends while emitting the given job position into the fragment's onRemoveJobClick.
 */
package ru.melrero.main.profile_edit.organization

internal suspend inline fun ProfileOrganizationEditFragment.emitRemoveJob(position: Int) {
    onRemoveJobClick.emit(position)
}
