/*
 * Kodein type token that keeps the full AccountManager type for lookups.
 */
package ru.melrero.main.profile.organization.addVacancy

import org.kodein.di.TypeReference
import ru.melrero.api.account.AccountManager

class AccountManagerTypeRef : TypeReference<AccountManager>()
