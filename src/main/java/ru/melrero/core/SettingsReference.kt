package ru.melrero.core

import org.kodein.di.TypeReference

import ru.melrero.api.settings.Settings

/**
 * Marks reference to the [Settings] type.
 */
class SettingsReference : TypeReference<Settings>()
