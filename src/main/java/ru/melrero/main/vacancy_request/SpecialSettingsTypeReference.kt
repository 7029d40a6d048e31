/*
 * Gives Kodein a concrete type token for Settings, usable in bindings and lookups.
 */
package ru.melrero.main.vacancy_request

import org.kodein.di.TypeReference

import ru.melrero.api.settings.Settings

class SpecialSettingsTypeReference : TypeReference<Settings>()
