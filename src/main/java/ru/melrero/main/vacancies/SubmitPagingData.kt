/*
 * Hands a page of vacancies to the fragment's adapter, tied to the fragment's lifecycle.
 */
package ru.melrero.main.vacancies

import androidx.paging.PagingData

import ru.melrero.domain.Vacancy

suspend fun VacanciesFragment.submitPagingData(
        data: PagingData<Vacancy>
) {
    adapter.submitData(lifecycle, data)
}
