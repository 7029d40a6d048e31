/*
 * Kodein type token for a provider that yields RetryAccountAuthorizationHandler instances.
 */
package ru.melrero

class AppInitLambda1InlinedProvider1 : org.kodein.di.TypeReference<ru.melrero.api.account.RetryAccountAuthorizationHandler>()
