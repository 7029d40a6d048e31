/*
 * Declares a file-private Kodein TypeReference that captures the AccountManager type.
 */
package ru.melrero.main.profile.organization.addEvent

import org.kodein.di.TypeReference
import ru.melrero.api.account.AccountManager

private class AccountManagerTypeReference : TypeReference<AccountManager>()
