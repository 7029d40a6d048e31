/*
 * Subclasses Kodein's TypeReference to capture the generic AccountManager type.
 */
package ru.melrero.main.home.centers.map

import org.kodein.di.TypeReference

import ru.melrero.api.account.AccountManager

internal class AccountManagerReference : TypeReference<AccountManager>()
