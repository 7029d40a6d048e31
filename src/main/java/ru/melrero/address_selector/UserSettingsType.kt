package ru.melrero.address_selector

import org.kodein.di.TypeReference

import ru.melrero.api.settings.UserSettings

/**
 * Ссылка на тип [UserSettings] для получения зависимости из Kodein
 */
internal object UserSettingsType : TypeReference<UserSettings>()
