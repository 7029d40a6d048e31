/*
 * Captures AccountManager as a Kodein TypeReference, keeping its type at runtime.
 */
package ru.melrero.main.events.events_map

import org.kodein.di.TypeReference
import ru.melrero.api.account.AccountManager

private class AccountManagerTypeRef : TypeReference<AccountManager>()
