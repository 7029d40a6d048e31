/*
 * Subclassing Kodein's TypeReference keeps the Settings type readable at runtime.
 */
package ru.melrero.main.profile.organization

import org.kodein.di.TypeReference

import ru.melrero.api.settings.Settings

private class SettingsTypeRef : TypeReference<Settings>()
