/*
 * Kodein type token describing the FirebaseAnalyticManager type a singleton creates.
 */
package ru.melrero

class AppInitLambda1InlinedSingletonDefault18 : org.kodein.di.TypeReference<ru.melrero.api.analytics.FirebaseAnalyticManager>()
