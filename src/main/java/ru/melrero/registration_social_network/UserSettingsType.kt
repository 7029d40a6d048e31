/*
 * Subclasses Kodein's TypeReference so the UserSettings type survives erasure.
 */
package ru.melrero.registration_social_network

import org.kodein.di.TypeReference

import ru.melrero.api.settings.UserSettings

class UserSettingsType : TypeReference<UserSettings>()
