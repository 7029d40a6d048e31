/*
 * Captures the AccountManager type as a Kodein type token through a generic supertype.
 */
package ru.melrero.registration

import org.kodein.di.TypeReference

import ru.melrero.api.account.AccountManager

private class AccountManagerRef : TypeReference<AccountManager>()
