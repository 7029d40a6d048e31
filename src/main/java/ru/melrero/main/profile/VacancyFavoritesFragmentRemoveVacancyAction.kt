package ru.melrero.main.profile

import ru.melrero.domain.VacancyId

/**
 * Действие удаления вакансии [VacancyId] из списка избранных.
 *
 * При помощи метода [invoke] удаляет вакансию [VacancyId] из списка избранных.
 *
 * @property fragment экземпляр [VacancyFavoritesFragment].
 */
internal class VacancyFavoritesFragmentRemoveVacancyAction(
    private val fragment: VacancyFavoritesFragment
) {

    /**
     * Удаляет вакансию [id] из списка избранных.
     *
     * @param id [VacancyId]
     */
    suspend operator fun invoke(id: VacancyId) {
        // The update receives the current state; any state other than Processing is returned
        // unchanged, so a removal requested then is ignored.
        fragment.state.agent.send { state ->
            if (state is VacancyFavoritesState.Processing) {
                // The new state comes from Processing itself.
                state.removeVacancyFromFavorites(id)
            } else state
        }
    }
}
