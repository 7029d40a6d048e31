/*
 * Kodein type token that keeps the RetryAccountAuthorizationHandler type for instance lookups.
 */
package ru.melrero

class AppInitLambda12InlinedInstanceDefault1 : org.kodein.di.TypeReference<ru.melrero.api.account.RetryAccountAuthorizationHandler>()
