/*
 * Kodein type reference that keeps AccountManager's full type for dependency lookups.
 */
package ru.melrero.main.profile.user

import org.kodein.di.TypeReference
import ru.melrero.api.account.AccountManager

internal class AccountManagerTypeReference : TypeReference<AccountManager>()
