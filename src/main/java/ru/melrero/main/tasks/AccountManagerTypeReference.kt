/*
 * Kodein type token for AccountManager, keeping its generic type at runtime.
 */
package ru.melrero.main.tasks

import org.kodein.di.TypeReference
import ru.melrero.api.account.AccountManager

internal class AccountManagerTypeReference : TypeReference<AccountManager>()
