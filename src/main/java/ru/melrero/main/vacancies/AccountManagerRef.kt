/*
 * Kodein type token that lets the generic AccountManager type be looked up.
 */
package ru.melrero.main.vacancies

import org.kodein.di.TypeReference
import ru.melrero.api.account.AccountManager

class AccountManagerRef : TypeReference<AccountManager>()
