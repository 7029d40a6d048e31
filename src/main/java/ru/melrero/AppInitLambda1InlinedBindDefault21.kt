/*
 * Kodein type token naming AnalyticManager as the type a binding registers.
 */
package ru.melrero

class AppInitLambda1InlinedBindDefault21 : org.kodein.di.TypeReference<ru.melrero.api.analytics.AnalyticManager>()
