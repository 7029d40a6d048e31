package ru.melrero.main.vacancies

import org.kodein.di.TypeReference
import ru.melrero.api.account.AccountManager

/**
 * [AccountManager] type reference
 */
class AccountManagerTypeReference : TypeReference<AccountManager>()
