/*
 * Declares a Kodein type reference that captures the AccountManager type for dependency lookup.
 */
package ru.melrero.popups.awards

import org.kodein.di.TypeReference
import ru.melrero.api.account.AccountManager

class AccountManagerTypeRef : TypeReference<AccountManager>()
