/*
 * Kodein type token for looking up AccountManager through the container.
 */
package ru.melrero.main.profile_edit.editOrganization

import org.kodein.di.TypeReference

import ru.melrero.api.account.AccountManager

class AccountManagerRef : TypeReference<AccountManager>()
