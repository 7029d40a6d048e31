/*
 * Subclassing captures Settings as a type argument for Kodein binding and retrieval.
 */
package ru.melrero.authorization

import org.kodein.di.TypeReference

import ru.melrero.api.settings.Settings

class SettingsTypeReference : TypeReference<Settings>() {
}
