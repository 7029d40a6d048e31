/*
 * Kodein type token capturing the AbstractAccountAuthenticator type for the authenticator binding.
 */
package ru.melrero

class AccountAuthenticatorBindToken : org.kodein.di.TypeReference<android.accounts.AbstractAccountAuthenticator>()
