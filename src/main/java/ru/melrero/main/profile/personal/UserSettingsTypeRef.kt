/*
 * Subclass of Kodein TypeReference that captures UserSettings as a type token.
 */
package ru.melrero.main.profile.personal

import org.kodein.di.TypeReference
import ru.melrero.api.settings.UserSettings

class UserSettingsTypeRef : TypeReference<UserSettings>()
