/*
 * Lets Kodein resolve a Settings binding through this subclass's generic supertype.
 */
package ru.melrero.main.profile

import org.kodein.di.TypeReference

import ru.melrero.api.settings.Settings

private class VolunteerBookSettingsType : TypeReference<Settings>()
