/*
 * Kodein type token naming MetricManager, the same type as the preceding token.
 */
package ru.melrero

class AppInitLambda1InlinedBindDefault25 : org.kodein.di.TypeReference<ru.melrero.api.metric.MetricManager>()
