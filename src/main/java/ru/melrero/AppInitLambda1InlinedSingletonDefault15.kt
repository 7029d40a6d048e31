/*
 * Kodein type token describing the api ProfileRepository type a singleton creates.
 */
package ru.melrero

class AppInitLambda1InlinedSingletonDefault15 : org.kodein.di.TypeReference<ru.melrero.api.repository.ProfileRepository>()
