/*
 * Gives Kodein a type token for Settings, rebuilt on each access.
 */
package ru.melrero.main.vacancy

import org.kodein.di.TypeReference

import ru.melrero.api.settings.Settings

val SettingsType: TypeReference<Settings>
    get() = object : TypeReference<Settings>() {}
