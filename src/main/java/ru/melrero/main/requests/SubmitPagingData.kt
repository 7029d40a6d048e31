/*
 * Hands a page stream to the fragment's adapter and ties the submission to the fragment's
 * lifecycle.
 */
package ru.melrero.main.requests

import androidx.paging.PagingData
import ru.melrero.domain.common.vacancy.VacancyRequest

internal class SubmitPagingData(
    private val fragment: RequestsViewerFragment,
) {
    suspend operator fun invoke(data: PagingData<VacancyRequest>) =
        fragment.requestsAdapter.submitData(fragment.lifecycle, data)
}
