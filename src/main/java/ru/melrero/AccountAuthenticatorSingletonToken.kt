/*
 * Captures the account authenticator type as a Kodein type token for dependency lookups.
 */
package ru.melrero

class AccountAuthenticatorSingletonToken : org.kodein.di.TypeReference<android.accounts.AbstractAccountAuthenticator>()
