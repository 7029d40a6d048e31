/*
 * Kodein type token that captures the generic AccountManager type for dependency lookups.
 */
package ru.melrero.main.posts

import org.kodein.di.TypeReference

import ru.melrero.api.account.AccountManager

internal class AccountManagerType : TypeReference<AccountManager>()
