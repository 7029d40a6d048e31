/*
 * Subclassing Kodein's TypeReference keeps the AccountManager type readable at runtime.
 */
package ru.melrero.main.profile.organization

import org.kodein.di.TypeReference

import ru.melrero.api.account.AccountManager

private class AccountManagerTypeRef : TypeReference<AccountManager>()
