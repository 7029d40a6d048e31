package ru.melrero

/**
 * Created-type token for the singleton; must describe the same authenticator type.
 */
class AppInitLambda1InlinedAuthModule13 : org.kodein.di.TypeReference<android.accounts.AbstractAccountAuthenticator>()
