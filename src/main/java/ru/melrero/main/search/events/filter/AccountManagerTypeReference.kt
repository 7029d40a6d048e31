/*
 * Subclasses Kodein's TypeReference so the AccountManager type is captured for lookups.
 */
package ru.melrero.main.search.events.filter

import org.kodein.di.TypeReference

import ru.melrero.api.account.AccountManager

class AccountManagerTypeReference : TypeReference<AccountManager>()
