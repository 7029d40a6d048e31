/*
 * Kodein type token naming RetryAccountAuthorizationHandler as a bound type for registration.
 */
package ru.melrero

class AppInitLambda1InlinedBindDefault3 : org.kodein.di.TypeReference<ru.melrero.api.account.RetryAccountAuthorizationHandler>()
