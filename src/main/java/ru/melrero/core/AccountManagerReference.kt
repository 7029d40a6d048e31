package ru.melrero.core

import org.kodein.di.TypeReference

import ru.melrero.api.account.AccountManager

/**
 * Marks reference to the [AccountManager] type.
 */
class AccountManagerReference : TypeReference<AccountManager>()
