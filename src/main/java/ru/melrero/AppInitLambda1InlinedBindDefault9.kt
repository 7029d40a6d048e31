/*
 * Kodein type token naming the nested Settings.EnvironmentSettings type for binding.
 */
package ru.melrero

class AppInitLambda1InlinedBindDefault9 : org.kodein.di.TypeReference<ru.melrero.api.settings.Settings.EnvironmentSettings>()
