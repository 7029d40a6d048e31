package ru.melrero.main.crm.request

/**
 * Reloads the profile for CrmVolunteerRequestFragment.
 */
internal fun CrmVolunteerRequestFragment.onViewCreatedBlock() {
    // Loads on every call, with no check for an already loaded profile.
    loadProfile()
}
