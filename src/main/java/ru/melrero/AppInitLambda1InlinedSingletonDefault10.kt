/*
 * Kodein type token describing the AndroidAccountManager type a singleton creates.
 */
package ru.melrero

class AppInitLambda1InlinedSingletonDefault10 : org.kodein.di.TypeReference<ru.melrero.api.account.AndroidAccountManager>()
