/*
 * Kodein type reference that carries the AccountManager type for dependency lookups.
 */
package ru.melrero.main.home.centers

import org.kodein.di.TypeReference

import ru.melrero.api.account.AccountManager

class AccountManagerType : TypeReference<AccountManager>()
