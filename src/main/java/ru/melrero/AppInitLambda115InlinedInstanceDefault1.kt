/*
 * Kodein type token that keeps the AuthorizationHandler type for binding lookups.
 */
package ru.melrero

class AppInitLambda115InlinedInstanceDefault1 : org.kodein.di.TypeReference<ru.melrero.api.di.AuthorizationHandler>()
