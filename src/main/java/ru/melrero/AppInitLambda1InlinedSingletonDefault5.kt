/*
 * Kodein type token describing the ErrorHandlerImpl type a singleton creates.
 */
package ru.melrero

class AppInitLambda1InlinedSingletonDefault5 : org.kodein.di.TypeReference<ru.melrero.api.error_handler.ErrorHandlerImpl>()
