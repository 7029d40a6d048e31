/*
 * Kodein type token describing the Settings.EnvironmentSettings type a singleton creates.
 */
package ru.melrero

class AppInitLambda1InlinedSingletonDefault7 : org.kodein.di.TypeReference<ru.melrero.api.settings.Settings.EnvironmentSettings>()
