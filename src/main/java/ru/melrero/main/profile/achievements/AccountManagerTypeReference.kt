/*
 * Captures the AccountManager type as a Kodein type reference for dependency lookup.
 */
package ru.melrero.main.profile.achievements

import org.kodein.di.TypeReference

import ru.melrero.api.account.AccountManager

class AccountManagerTypeReference : TypeReference<AccountManager>()
