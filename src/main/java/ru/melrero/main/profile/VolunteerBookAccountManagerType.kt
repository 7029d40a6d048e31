/*
 * Lets Kodein resolve an AccountManager binding through this subclass's generic supertype.
 */
package ru.melrero.main.profile

import org.kodein.di.TypeReference

import ru.melrero.api.account.AccountManager

private class VolunteerBookAccountManagerType : TypeReference<AccountManager>()
