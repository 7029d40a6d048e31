/*
 * Declares a Kodein type reference that captures the Settings type for dependency lookup.
 */
package ru.melrero.popups.awards

import org.kodein.di.TypeReference
import ru.melrero.api.settings.Settings

class SettingsTypeRef : TypeReference<Settings>()
