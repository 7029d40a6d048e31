/*
 * Type token that lets the Kodein container resolve an AccountManager binding by its generic type.
 */
package ru.melrero.main.profile.becomeOrganizator

import org.kodein.di.TypeReference

import ru.melrero.api.account.AccountManager

class AccountManagerTypeReference : TypeReference<AccountManager>()
