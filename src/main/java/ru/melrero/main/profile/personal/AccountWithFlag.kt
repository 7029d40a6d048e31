/*
 * Pairs an account with its events flag; a null flag counts as false.
 */
package ru.melrero.main.profile.personal

import ru.melrero.api.account.AccountInfo

internal fun accountWithFlag(account: AccountInfo, hasEvents: Boolean?): Pair<AccountInfo, Boolean> =
    account to (hasEvents ?: false)
