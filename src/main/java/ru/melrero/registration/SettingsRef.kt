/*
 * Captures the Settings type as a Kodein type token through a generic supertype.
 */
package ru.melrero.registration

import org.kodein.di.TypeReference

import ru.melrero.api.settings.Settings

private class SettingsRef : TypeReference<Settings>()
