/*
 * Names a vacancy and whether to add it to favorites or remove it.
 */
package ru.melrero.main.profile

import ru.melrero.domain.VacancyId

data class AddOrRemoveVacancyFavoriteRequest(
    val vacancyId: VacancyId,
    val favoriteMode: FavoriteMode,
)
