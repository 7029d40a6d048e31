/*
 * Kodein type token for a provider that yields ContextDisplayFormat instances.
 */
package ru.melrero

class AppInitLambda1InlinedProvider2 : org.kodein.di.TypeReference<ru.melrero.core.format.ContextDisplayFormat>()
