/*
 * Kodein type token naming AnalyticManager, the same type as the preceding token.
 */
package ru.melrero

class AppInitLambda1InlinedBindDefault22 : org.kodein.di.TypeReference<ru.melrero.api.analytics.AnalyticManager>()
