/*
 * Kodein type token describing the api PostsRepository type a singleton creates.
 */
package ru.melrero

class AppInitLambda1InlinedSingletonDefault14 : org.kodein.di.TypeReference<ru.melrero.api.repository.PostsRepository>()
