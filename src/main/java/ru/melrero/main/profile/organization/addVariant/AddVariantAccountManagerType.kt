/*
 * Captures the AccountManager type as a Kodein TypeReference for dependency lookups.
 */
package ru.melrero.main.profile.organization.addVariant

import org.kodein.di.TypeReference

import ru.melrero.api.account.AccountManager

class AddVariantAccountManagerType : TypeReference<AccountManager>()
