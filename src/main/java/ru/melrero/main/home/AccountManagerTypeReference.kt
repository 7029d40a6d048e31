/*
 * Kodein type token that captures the AccountManager type for generic dependency lookup.
 */
package ru.melrero.main.home

import org.kodein.di.TypeReference

import ru.melrero.api.account.AccountManager

class AccountManagerTypeReference : TypeReference<AccountManager>()
