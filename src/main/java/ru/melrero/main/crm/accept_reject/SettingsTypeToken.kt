package ru.melrero.main.crm.accept_reject

import org.kodein.di.TypeReference

import ru.melrero.api.settings.Settings

/**
 * Kodein type token for [Settings].
 */
class SettingsTypeToken : TypeReference<Settings>()
