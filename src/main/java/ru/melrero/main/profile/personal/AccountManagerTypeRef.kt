/*
 * Subclass of Kodein TypeReference that captures AccountManager as a type token.
 */
package ru.melrero.main.profile.personal

import org.kodein.di.TypeReference
import ru.melrero.api.account.AccountManager

class AccountManagerTypeRef : TypeReference<AccountManager>()
