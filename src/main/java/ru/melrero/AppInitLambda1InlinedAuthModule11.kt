package ru.melrero

/**
 * Type token naming AbstractAccountAuthenticator as the key the authenticator module binds.
 */
class AppInitLambda1InlinedAuthModule11 : org.kodein.di.TypeReference<android.accounts.AbstractAccountAuthenticator>()
