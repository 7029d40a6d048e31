/*
 * Kodein type token describing the Server type a singleton creates.
 */
package ru.melrero

class AppInitLambda1InlinedSingletonDefault1 : org.kodein.di.TypeReference<ru.melrero.api.Server>()
