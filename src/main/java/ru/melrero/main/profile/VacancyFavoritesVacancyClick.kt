package ru.melrero.main.profile

import ru.melrero.domain.VacancyId

/**
 * Handles vacancy click in favorites and delegates to the parent click handler.
 */
internal class VacancyFavoritesVacancyClick(
    private val fragment: VacancyFavoritesFragment
) {

    suspend operator fun invoke(id: VacancyId) {
        // Does nothing while no click handler is set.
        fragment.favoritesPagerClickHandler?.onVacancyClick(id)
    }
}
