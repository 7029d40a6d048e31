/*
 * Kodein type token for the Android platform AccountManager type for retrieval.
 */
package ru.melrero

class AppInitLambda121InlinedInstanceDefault1 : org.kodein.di.TypeReference<android.accounts.AccountManager>()
