/*
 * Suspends while emitting the given education position into the fragment's onRemoveEducationClick.
 */
package ru.melrero.main.profile_edit.organization

internal suspend inline fun ProfileOrganizationEditFragment.emitRemoveEducation(position: Int) {
    onRemoveEducationClick.emit(position)
}
