/*
 * Builds the paged stream of vacancy requests for a processing user, loading pages of 30 items
 * from key 1 through RequestsViewerSource.
 */
package ru.melrero.main.requests

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ru.melrero.domain.common.vacancy.VacancyRequest

internal class RequestsPagingFlow(
    private val fragment: RequestsViewerFragment,
    private val request: RequestsFilterRequest,
) {
    operator fun invoke(processing: RequestsState.Processing): Flow<PagingData<VacancyRequest>> = Pager(
        PagingConfig(
            pageSize = 30,
        ),
        initialKey = 1
    ) {
        // The Pager calls this factory for each new generation, so every refresh gets a fresh
        // source bound to the same user and filter.
        RequestsViewerSource(
            fragment.dobroApi,
            processing.userId,
            request,
            fragment.logger,
            fragment.messageDisplay,
        )
    }.flow
}
