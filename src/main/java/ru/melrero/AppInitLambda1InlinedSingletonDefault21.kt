package ru.melrero

/**
 * Type token for the concrete YandexMetricManager type.
 */
class AppInitLambda1InlinedSingletonDefault21 : org.kodein.di.TypeReference<ru.melrero.api.metric.YandexMetricManager>()
