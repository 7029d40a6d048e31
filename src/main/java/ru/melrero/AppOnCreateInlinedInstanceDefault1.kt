/*
 * Captures AccountManager as a Kodein TypeReference, keeping its type at runtime.
 */
package ru.melrero

import org.kodein.di.TypeReference

import ru.melrero.api.account.AccountManager

class AppOnCreateInlinedInstanceDefault1 :
    TypeReference<AccountManager>()
