/*
 * Kodein type token for retrieving an Environment instance during initialisation.
 */
package ru.melrero

class AppInitLambda1InlinedInstance1 : org.kodein.di.TypeReference<ru.melrero.api.settings.Environment>()
