/*
 * Kodein type token that keeps the Server type for binding lookups.
 */
package ru.melrero

class AppInitLambda110InlinedInstanceDefault1 : org.kodein.di.TypeReference<ru.melrero.api.Server>()
