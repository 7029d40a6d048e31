/*
 * Kodein type token naming AuthorizationHandler as the type a binding registers.
 */
package ru.melrero

class AppInitLambda1InlinedBindDefault4 : org.kodein.di.TypeReference<ru.melrero.api.di.AuthorizationHandler>()
