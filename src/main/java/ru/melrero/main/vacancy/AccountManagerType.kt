/*
 * Gives Kodein a generic-preserving type token for AccountManager bindings.
 */
package ru.melrero.main.vacancy

import org.kodein.di.TypeReference

import ru.melrero.api.account.AccountManager

val AccountManagerType: TypeReference<AccountManager>
    get() = object : TypeReference<AccountManager>() {}
