/*
 * Subclasses Kodein's TypeReference so the full AccountManager type is kept at runtime.
 */
package ru.melrero.main

import org.kodein.di.TypeReference

import ru.melrero.api.account.AccountManager

private class AccountManagerTypeReference : TypeReference<AccountManager>()
