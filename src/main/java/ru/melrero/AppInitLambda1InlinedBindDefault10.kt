/*
 * Kodein type token naming UserSettings as the type a binding registers.
 */
package ru.melrero

class AppInitLambda1InlinedBindDefault10 : org.kodein.di.TypeReference<ru.melrero.api.settings.UserSettings>()
