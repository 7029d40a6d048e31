/*
 * Kodein type token that captures the Settings type for generic dependency lookup.
 */
package ru.melrero.main.home

import org.kodein.di.TypeReference

import ru.melrero.api.settings.Settings

class SettingsTypeReference : TypeReference<Settings>()
