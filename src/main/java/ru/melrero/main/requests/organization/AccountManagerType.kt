/*
 * Captures the full AccountManager type as a Kodein TypeReference for dependency lookups.
 */
package ru.melrero.main.requests.organization

import org.kodein.di.TypeReference
import ru.melrero.api.account.AccountManager

class AccountManagerType : TypeReference<AccountManager>()
