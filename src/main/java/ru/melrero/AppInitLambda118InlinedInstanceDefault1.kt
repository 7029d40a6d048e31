/*
 * Kodein type token that keeps the Settings type for binding lookups.
 */
package ru.melrero

class AppInitLambda118InlinedInstanceDefault1 : org.kodein.di.TypeReference<ru.melrero.api.settings.Settings>()
