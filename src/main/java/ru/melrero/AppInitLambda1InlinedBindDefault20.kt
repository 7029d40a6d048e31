/*
 * Kodein type token naming DisplayFormat as the type a binding registers.
 */
package ru.melrero

class AppInitLambda1InlinedBindDefault20 : org.kodein.di.TypeReference<ru.melrero.core.format.DisplayFormat>()
