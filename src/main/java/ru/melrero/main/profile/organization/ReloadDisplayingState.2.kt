package ru.melrero.main.profile.organization

/**
 * Only a Displaying state is rebuilt through reloadAll(); any other value, including null, is
 * returned unchanged.
 */
internal fun Any?.reloadDisplayingState(): Any? = if (this is ProfilePersonalOrganizationState.Displaying) {
    reloadAll()
} else {
    this
}
