/*
 * Kodein type token naming Server as the type a binding registers.
 */
package ru.melrero

class AppInitLambda1InlinedBindDefault2 : org.kodein.di.TypeReference<ru.melrero.api.Server>()
