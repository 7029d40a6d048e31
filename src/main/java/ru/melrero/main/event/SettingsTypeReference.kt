/*
 * Kodein TypeReference subclass that keeps Settings readable at runtime for injection.
 */
package ru.melrero.main.event

import org.kodein.di.TypeReference
import ru.melrero.api.settings.Settings

class SettingsTypeReference : TypeReference<Settings>()
