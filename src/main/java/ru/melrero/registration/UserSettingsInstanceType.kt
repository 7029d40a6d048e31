/*
 * Kodein type reference that keeps UserSettings available as a runtime type through subclassing.
 */
package ru.melrero.registration

import org.kodein.di.TypeReference

import ru.melrero.api.settings.UserSettings

class UserSettingsInstanceType : TypeReference<UserSettings>()
