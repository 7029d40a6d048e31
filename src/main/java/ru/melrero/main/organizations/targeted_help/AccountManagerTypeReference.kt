/*
 * Kodein type token that keeps the AccountManager type available at runtime for dependency lookup.
 */
package ru.melrero.main.organizations.targeted_help

import org.kodein.di.TypeReference

import ru.melrero.api.account.AccountManager

class AccountManagerTypeReference : TypeReference<AccountManager>()
