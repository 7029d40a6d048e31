/*
 * Kodein type token naming the domain AuthRepository as a bound type.
 */
package ru.melrero

class AppInitLambda1InlinedBindDefault15 : org.kodein.di.TypeReference<ru.melrero.domain.repository.AuthRepository>()
