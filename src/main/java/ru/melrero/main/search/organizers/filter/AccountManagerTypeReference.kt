/*
 * Captures the AccountManager type as a Kodein TypeReference for runtime lookup.
 */
package ru.melrero.main.search.organizers.filter

import org.kodein.di.TypeReference

import ru.melrero.api.account.AccountManager

class AccountManagerTypeReference : TypeReference<AccountManager>()
