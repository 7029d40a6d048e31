package ru.melrero.main.organization

import org.kodein.di.TypeReference

import ru.melrero.api.account.AccountManager

/** Kodein's type. */
class AccountManagerType : TypeReference<AccountManager>()
