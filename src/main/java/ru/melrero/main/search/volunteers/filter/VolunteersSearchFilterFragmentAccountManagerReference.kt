/*
 * Subclasses Kodein's TypeReference so the AccountManager type argument survives erasure as a
 * binding token.
 */
package ru.melrero.main.search.volunteers.filter

import org.kodein.di.TypeReference

import ru.melrero.api.account.AccountManager

class VolunteersSearchFilterFragmentAccountManagerReference: TypeReference<AccountManager>()
