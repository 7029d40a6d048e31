/*
 * Captures the UserSettings type as a Kodein TypeReference for generic-aware container lookups.
 */
package ru.melrero.registration.parents_or_guardian

import org.kodein.di.TypeReference

import ru.melrero.api.settings.UserSettings

class UserSettingsTypeReference : TypeReference<UserSettings>()
