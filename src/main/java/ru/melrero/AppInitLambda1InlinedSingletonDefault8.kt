/*
 * Module-internal Kodein type token describing the UserSharedPreferencesSettings type a singleton
 * creates.
 */
package ru.melrero

internal class AppInitLambda1InlinedSingletonDefault8 : org.kodein.di.TypeReference<ru.melrero.api.settings.UserSharedPreferencesSettings>()
