/*
 * Subclass of Kodein TypeReference that captures Settings as a type token.
 */
package ru.melrero.main.profile.personal

import org.kodein.di.TypeReference
import ru.melrero.api.settings.Settings

class SettingsTypeRef : TypeReference<Settings>()
