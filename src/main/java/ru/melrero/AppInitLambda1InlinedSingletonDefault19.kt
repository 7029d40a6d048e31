/*
 * Kodein type token describing the MockAnalyticManager type a singleton creates.
 */
package ru.melrero

class AppInitLambda1InlinedSingletonDefault19 : org.kodein.di.TypeReference<ru.melrero.api.analytics.MockAnalyticManager>()
