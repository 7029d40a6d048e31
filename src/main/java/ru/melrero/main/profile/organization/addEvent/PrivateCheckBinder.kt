/*
 * Copies the given flag into the isPrivate checkbox's checked state.
 */
package ru.melrero.main.profile.organization.addEvent

internal suspend fun AddEventFragment.setPrivateChecked(isPrivate: Boolean) {
	binding.isPrivate.isChecked = isPrivate
}
