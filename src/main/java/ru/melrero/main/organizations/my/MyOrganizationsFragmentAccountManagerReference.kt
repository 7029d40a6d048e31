/*
 * Subclassing Kodein's TypeReference captures the AccountManager type for dependency injection
 * lookups.
 */
package ru.melrero.main.organizations.my

import org.kodein.di.TypeReference
import ru.melrero.api.account.AccountManager

class MyOrganizationsFragmentAccountManagerReference : TypeReference<AccountManager>()
