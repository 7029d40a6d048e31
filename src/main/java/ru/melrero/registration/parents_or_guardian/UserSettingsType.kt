/*
 * Subclasses Kodein's TypeReference so the UserSettings type is captured for dependency lookup.
 */
package ru.melrero.registration.parents_or_guardian

import org.kodein.di.TypeReference
import ru.melrero.api.settings.UserSettings

class UserSettingsType : TypeReference<UserSettings>()
