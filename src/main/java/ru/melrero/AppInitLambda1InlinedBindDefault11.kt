/*
 * Kodein type token naming UserSettings, the same type as the preceding token.
 */
package ru.melrero

class AppInitLambda1InlinedBindDefault11 : org.kodein.di.TypeReference<ru.melrero.api.settings.UserSettings>()
