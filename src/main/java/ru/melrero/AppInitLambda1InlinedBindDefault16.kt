/*
 * Kodein type token naming the domain PostsRepository as a bound type.
 */
package ru.melrero

class AppInitLambda1InlinedBindDefault16 : org.kodein.di.TypeReference<ru.melrero.domain.repository.PostsRepository>()
