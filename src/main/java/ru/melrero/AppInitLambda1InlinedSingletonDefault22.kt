/*
 * Module-internal Kodein type token describing the MockMetricManager type a singleton creates.
 */
package ru.melrero

internal class AppInitLambda1InlinedSingletonDefault22 : org.kodein.di.TypeReference<ru.melrero.api.metric.MockMetricManager>()
