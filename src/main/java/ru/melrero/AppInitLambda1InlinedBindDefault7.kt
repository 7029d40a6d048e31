/*
 * Kodein type token naming ErrorHandler as the type a binding registers.
 */
package ru.melrero

class AppInitLambda1InlinedBindDefault7 : org.kodein.di.TypeReference<ru.melrero.api.error_handler.ErrorHandler>()
