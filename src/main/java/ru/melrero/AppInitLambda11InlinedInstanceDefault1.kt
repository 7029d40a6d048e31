/*
 * Kodein type token for the app's own AccountManager type, not Android's.
 */
package ru.melrero

class AppInitLambda11InlinedInstanceDefault1 : org.kodein.di.TypeReference<ru.melrero.api.account.AccountManager>()
