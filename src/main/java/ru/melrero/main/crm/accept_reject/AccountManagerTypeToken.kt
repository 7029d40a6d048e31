package ru.melrero.main.crm.accept_reject

import org.kodein.di.TypeReference

import ru.melrero.api.account.AccountManager

/**
 * Kodein type token for [AccountManager].
 */
class AccountManagerTypeToken : TypeReference<AccountManager>()
