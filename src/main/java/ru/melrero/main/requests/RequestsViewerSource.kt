/*
 * Pages the user's vacancy requests from the DobroApi overview call, using page numbers that start
 * at 1. load picks the key and loadPage calls the API with the filter, then builds the previous
 * and next keys from the response's lastPage. getRefreshKey finds a page near the anchor. Failures
 * are logged, shown as a message and returned as an error result, while cancellation is rethrown.
 */
package ru.melrero.main.requests

import androidx.paging.PagingSource
import androidx.paging.PagingState

import common.library.android.message.MessageDisplay
import common.library.android.string.rString
import common.library.core.logging.Logger

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.CancellationException

import kotlinx.collections.immutable.toPersistentList

import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.domain.UserId
import ru.melrero.domain.common.vacancy.VacancyRequest

class RequestsViewerSource(
    private val api: DobroApi,
    private val userId: UserId,
    private val request: RequestsFilterRequest,
    private val logger: Logger,
    private val messageDisplay: MessageDisplay,
) : PagingSource<Int, VacancyRequest>() {

    override fun getRefreshKey(state: PagingState<Int, VacancyRequest>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
        val anchorPage = state.closestPageToPosition(anchorPosition)
        // Recovers the anchor's own page: a previous key of 2 gives page 3, and a first page with
        // next key 2 gives 1.
        anchorPage?.prevKey?.plus(1)
            ?: anchorPage?.nextKey?.minus(1)
    } }

    private suspend fun loadPage(page: Int): LoadResult<Int, VacancyRequest> {
        return try {
            // The Boolean is true only for RequestType.Variants. A null period sends null for both
            // dates, and a null status filter is sent as empty.
            val response = api.overview()
                .getMyVacancyRequests(
                    userId,
                    request.requestType == RequestType.Variants,
                    request.filterByPeriod?.first.asServedDate(),
                    request.filterByPeriod?.second.asServedDate(),
                    page,
                    request.filterByStatus.orEmpty()
                )
                // Page 1 has no previous key, so backward paging stops there.
                val prevKey = if (page > 1) page - 1 else null
                // With a lastPage of 3, page 3 or beyond ends the list with a null next key, while
                // page 2 gets next key 3.
                if (response.meta.lastPage <= page) {
                    return LoadResult.Page(response.data.toPersistentList(), prevKey, null)
                } else {
                    return LoadResult.Page(response.data.toPersistentList(), prevKey, page + 1)
                }
        } catch (exception: CancellationException) {
            logger.warning(exception) { "Vacancy requests load cancelled" }
            // Rethrown so cancellation propagates instead of becoming an error page; this catch
            // must stay ahead of the general Exception one.
            throw exception
        } catch (exception: Exception) {
            logger.warning(exception) { "Failed to load vacancy requests." }
            messageDisplay.showMessage(R.string.error_load_failed.rString)
            LoadResult.Error(exception)
        }
    }

    private fun ZonedDateTime?.asServedDate(): String? {
        // Keeps only the zero-padded year, month and day of the value, dropping time and zone;
        // null stays null.
        return this?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, VacancyRequest> {
        // The initial load has no key, so it starts at page 1.
        val page = params.key ?: 1
        return loadPage(page)
    }
}
