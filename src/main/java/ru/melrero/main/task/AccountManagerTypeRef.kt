/*
 * Kodein TypeReference that keeps the AccountManager type for dependency lookup.
 */
package ru.melrero.main.task

import org.kodein.di.TypeReference

import ru.melrero.api.account.AccountManager

class AccountManagerTypeRef : TypeReference<AccountManager>()
