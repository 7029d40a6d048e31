/*
 * Module-internal Kodein type token describing the ApiRequestHandler type a singleton creates.
 */
package ru.melrero

internal class AppInitLambda1InlinedSingletonDefault12 : org.kodein.di.TypeReference<ru.melrero.api.request_handler.ApiRequestHandler>()
