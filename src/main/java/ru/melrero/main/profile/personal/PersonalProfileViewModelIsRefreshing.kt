/*
 * Reports a refresh only when an account is present and either the user or the vacancy requests
 * are loading; without an account, loading never counts.
 */
package ru.melrero.main.profile.personal

import me.brabebex.replica.single.Loadable

import ru.melrero.api.account.AccountInfo
import ru.melrero.domain.common.vacancy.VacancyRequest
import ru.melrero.domain.profile.User

internal suspend fun PersonalProfileViewModel.isRefreshing(
    account: AccountInfo?,
    user: Loadable<User>,
    vacancyRequests: Loadable<List<VacancyRequest>>
): Boolean {

    return account != null &&
            (user.loading || vacancyRequests.loading)
}
