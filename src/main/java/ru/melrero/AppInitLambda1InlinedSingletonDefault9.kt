/*
 * Kodein type token describing the UserMockSettings type a singleton creates.
 */
package ru.melrero

class AppInitLambda1InlinedSingletonDefault9 : org.kodein.di.TypeReference<ru.melrero.api.settings.UserMockSettings>()
