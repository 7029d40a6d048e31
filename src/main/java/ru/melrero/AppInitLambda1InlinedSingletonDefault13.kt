/*
 * Module-internal Kodein type token describing the AuthRepositoryImpl type a singleton creates.
 */
package ru.melrero

internal class AppInitLambda1InlinedSingletonDefault13 : org.kodein.di.TypeReference<ru.melrero.api.repository.AuthRepositoryImpl>()
