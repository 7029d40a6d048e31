/*
 * Captures Settings as a Kodein type token for dependency lookup.
 */
package ru.melrero.main.profile_edit

import org.kodein.di.TypeReference

import ru.melrero.api.settings.Settings

class SettingsTypeRef : TypeReference<Settings>()
