/*
 * Module-internal Kodein type token describing the YandexMetricManager type a singleton creates.
 */
package ru.melrero

internal class AppInitLambda1InlinedSingletonDefault21 : org.kodein.di.TypeReference<ru.melrero.api.metric.YandexMetricManager>()
