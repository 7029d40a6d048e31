/*
 * Kodein type token naming MessageDisplay as the type a binding registers.
 */
package ru.melrero

class AppInitLambda1InlinedBindDefault5 : org.kodein.di.TypeReference<common.library.android.message.MessageDisplay>()
