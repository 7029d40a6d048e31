/*
 * Kodein type token naming Environment as the type a binding registers.
 */
package ru.melrero

class AppInitLambda1InlinedBindDefault1 : org.kodein.di.TypeReference<ru.melrero.api.settings.Environment>()
