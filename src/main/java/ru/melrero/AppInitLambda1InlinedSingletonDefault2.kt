/*
 * Kodein type token describing the RetryAccountAuthorizationHandler type a singleton creates.
 */
package ru.melrero

class AppInitLambda1InlinedSingletonDefault2 : org.kodein.di.TypeReference<ru.melrero.api.account.RetryAccountAuthorizationHandler>()
