/*
 * Subclass of Kodein's TypeReference that captures the AccountManager type for lookups.
 */
package ru.melrero.main.requests

import org.kodein.di.TypeReference

import ru.melrero.api.account.AccountManager

class AccountManagerTypeRef : TypeReference<AccountManager>()
