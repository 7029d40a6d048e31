/*
 * Kodein type token naming the domain ProfileRepository as a bound type.
 */
package ru.melrero

class AppInitLambda1InlinedBindDefault17 : org.kodein.di.TypeReference<ru.melrero.domain.repository.ProfileRepository>()
