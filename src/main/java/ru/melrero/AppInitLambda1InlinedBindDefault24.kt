/*
 * Kodein type token naming MetricManager as the type a binding registers.
 */
package ru.melrero

class AppInitLambda1InlinedBindDefault24 : org.kodein.di.TypeReference<ru.melrero.api.metric.MetricManager>()
