/*
 * Subclassing Kodein's TypeReference keeps the AccountManager type argument available at runtime.
 */
package ru.melrero.main.requests

import org.kodein.di.TypeReference

import ru.melrero.api.account.AccountManager

internal class RequestsAccountManagerType : TypeReference<AccountManager>()
