/*
 * Turns one-shot effects from the filter view model into fragment actions: showing a message,
 * leaving the screen, opening the empty search, showing an age restriction picker, or returning
 * the chosen filter. The request supplies the result key, and the fragment supplies navigation,
 * the bundler and the picker's request key.
 */
package ru.melrero.main.search.vacancies.filter

import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.R
import ru.melrero.domain.events.AgeRestriction
import ru.melrero.main.search.events.filter.EventsFilterAgeRestrictionMenuFragment

internal class UiEffectCollector(
    private val fragment: VacanciesSearchFilterFragment,
    private val request: VacanciesSearchFilterRequest,
) : FlowCollector<VacanciesSearchFilterViewModel.UiEffect> {
    override suspend fun emit(value: VacanciesSearchFilterViewModel.UiEffect) {
        // In the age restriction branch, the picker replies under the fragment's request key and
        // lists four age names in a fixed order, with checkedItem marked.
        when (value) {
            is VacanciesSearchFilterViewModel.UiEffect.ShowMessage ->
                fragment.messageDisplay.showMessage(value.message)
            VacanciesSearchFilterViewModel.UiEffect.NavigateBack ->
                fragment.findNavController().navigateUp()
            VacanciesSearchFilterViewModel.UiEffect.NavigateToEmptySearch ->
                fragment.findNavController().navigate(
                    R.id.main__vacancies_search_filter__to__search_empty
                )
            is VacanciesSearchFilterViewModel.UiEffect.OpenAgeRestrictionSelection ->
                EventsFilterAgeRestrictionMenuFragment.create(
                    requestKey = fragment.requestCodeSelectAgeRestriction,
                    checkedItem = value.checkedItem,
                    items = persistentListOf(
                        AgeRestriction.AgeLimit14.ageName,
                        AgeRestriction.AgeLimit16.ageName,
                        AgeRestriction.AgeLimit17.ageName,
                        AgeRestriction.AgeLimit18.ageName,
                    ),
                    bundler = fragment.bundler
                ).show(fragment.parentFragmentManager, null)
            is VacanciesSearchFilterViewModel.UiEffect.CloseWithResult -> {
                val resultKey = request.resultKey
                val result = value.result
                val bundler = fragment.bundler
                // The filter goes into a fresh Bundle typed by EmitFilterTypeToken, so the
                // receiver must read it under the request's resultKey as a VacanciesSearchFilter.
                fragment.setFragmentResult(resultKey, bundler.intoBundle(
                    paramsType = EmitFilterTypeToken().type,
                    params = result,
                    bundle = Bundle()
                ))
                // The result is set before leaving the screen, so it is already in place for the
                // caller.
                fragment.findNavController().navigateUp()
            }
        }
    }
}
