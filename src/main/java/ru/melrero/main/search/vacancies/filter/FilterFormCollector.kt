/*
 * Reacts to each filter form state by asking the activity to rebuild its options menu, then
 * toggling the submit button by whether a form is present.
 */
package ru.melrero.main.search.vacancies.filter

import common.library.android.widget.isGoneVisible
import kotlinx.coroutines.flow.FlowCollector

internal class FilterFormCollector(
    private val fragment: VacanciesSearchFilterFragment,
) : FlowCollector<VacanciesSearchFilterViewModel.VacanciesSearchFilterForm?> {
    override suspend fun emit(value: VacanciesSearchFilterViewModel.VacanciesSearchFilterForm?) {
        fragment.requireActivity().invalidateOptionsMenu()
        fragment.binding.filterSubmit.isGoneVisible = value != null
    }
}
