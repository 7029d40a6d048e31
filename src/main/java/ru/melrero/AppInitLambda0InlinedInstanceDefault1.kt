/*
 * Kodein type token that keeps the generic Environment type at runtime.
 */
package ru.melrero

class AppInitLambda0InlinedInstanceDefault1 : org.kodein.di.TypeReference<ru.melrero.api.settings.Environment>()
