/*
 * Subclassing Kodein's TypeReference fixes UserSettings as a runtime type token for lookups.
 */
package ru.melrero.login.onboarding

import org.kodein.di.TypeReference
import ru.melrero.api.settings.UserSettings

class UserSettingsTypeReference : TypeReference<UserSettings>()
