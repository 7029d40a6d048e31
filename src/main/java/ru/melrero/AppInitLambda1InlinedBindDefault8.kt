/*
 * Kodein type token naming Settings as the type a binding registers.
 */
package ru.melrero

class AppInitLambda1InlinedBindDefault8 : org.kodein.di.TypeReference<ru.melrero.api.settings.Settings>()
