/*
 * Kodein type token naming the app AccountManager as a bound type.
 */
package ru.melrero

class AppInitLambda1InlinedBindDefault12 : org.kodein.di.TypeReference<ru.melrero.api.account.AccountManager>()
