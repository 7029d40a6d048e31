package ru.melrero.main.profile.personal

import ru.melrero.api.account.AccountInfo

class ProfileInfoCombiner : suspend (AccountInfo?, Boolean?) -> Pair<AccountInfo?, Boolean> {
  /**
   * Pairs the account with the loaded flag; a null flag counts as not loaded.
   */
  override suspend fun invoke(accountInfo: AccountInfo?, isLoaded: Boolean?): Pair<AccountInfo?, Boolean> =
    accountInfo to (isLoaded ?: false)
}
