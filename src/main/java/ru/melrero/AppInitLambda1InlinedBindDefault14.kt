/*
 * Module-internal Kodein type token naming ApiRequestHandler as a bound type.
 */
package ru.melrero

internal class AppInitLambda1InlinedBindDefault14 : org.kodein.di.TypeReference<ru.melrero.api.request_handler.ApiRequestHandler>()
