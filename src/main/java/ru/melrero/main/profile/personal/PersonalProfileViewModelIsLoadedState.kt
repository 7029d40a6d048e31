/*
 * Treats the personal profile as loaded once both the user and the vacancy request list hold data,
 * even while either is still loading.
 */
package ru.melrero.main.profile.personal

import me.brabebex.replica.single.Loadable

import ru.melrero.domain.common.vacancy.VacancyRequest
import ru.melrero.domain.profile.User

internal suspend fun PersonalProfileViewModel.isLoadedState(
    user: Loadable<User>,
    vacancyRequests: Loadable<List<VacancyRequest>>
): Boolean {

    return user.data != null &&
            vacancyRequests.data != null
}
