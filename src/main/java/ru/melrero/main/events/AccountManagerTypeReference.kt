/*
 * Subclassing TypeReference keeps the AccountManager generic type, so Kodein can resolve it.
 */
package ru.melrero.main.events

import org.kodein.di.TypeReference

import ru.melrero.api.account.AccountManager

class AccountManagerTypeReference :
    TypeReference<AccountManager>() {
}
