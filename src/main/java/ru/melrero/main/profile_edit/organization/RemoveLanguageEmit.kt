/*
 * Suspends while emitting the given language position into the fragment's onRemoveLanguageClick.
 */
package ru.melrero.main.profile_edit.organization

internal suspend inline fun ProfileOrganizationEditFragment.emitRemoveLanguage(position: Int) {
    onRemoveLanguageClick.emit(position)
}
