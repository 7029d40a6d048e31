/*
 * Suspends while routing the view model's UI effects to a UiEffectCollector bound to this fragment
 * and request.
 */
package ru.melrero.main.search.vacancies.filter

internal suspend fun collectUiEffects(
    fragment: VacanciesSearchFilterFragment,
    request: VacanciesSearchFilterRequest,
) {
    fragment.viewModel.uiEffectsFlow.collect(
        UiEffectCollector(
            fragment = fragment,
            request = request
        )
    )
}
