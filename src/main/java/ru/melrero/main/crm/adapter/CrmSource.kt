/*
 * Pages a list of CRM events for one organizer, optionally filtered by a query, out of the
 * overview API and maps each event and its vacancies into adapter rows. load fetches one numbered
 * page, derives neighbouring keys from the response's last-page value and hands the events to
 * toLoadResult. That conversion also publishes the page's total vacancy count through the shared
 * elementCount flow. Failures are logged, optionally shown as a generic message and returned as an
 * error result, while cancellation is rethrown.
 */
package ru.melrero.main.crm.adapter

import androidx.paging.PagingSource
import androidx.paging.PagingState
import common.library.android.message.MessageDisplay
import common.library.android.string.rString
import common.library.core.logging.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.domain.CrmEvent
import ru.melrero.domain.common.organizer.OrganizerId
import kotlinx.collections.immutable.PersistentList

class CrmSource(
    private val api: DobroApi,
    private val logger: Logger,
    private val elementCount: MutableSharedFlow<Long>,
    private val organizerID: OrganizerId,
    private val query: String? = null,
    private val messageDisplay: MessageDisplay?,
) : PagingSource<Int, CrmEventAdapterData>() {

    override fun getRefreshKey(state: PagingState<Int, CrmEventAdapterData>): Int? {
        // Keys are page numbers, so the anchor's page is recovered from a neighbour: prevKey 2
        // gives 3, and a first page with nextKey 2 gives 1. A lone page with no neighbours yields
        // null, and load then restarts at page 1.
        return state.anchorPosition?.let { anchorPosition ->
            val page = state.closestPageToPosition(anchorPosition)
            page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CrmEventAdapterData> {
        // Page numbering starts at 1, which is also the first load when no key is given.
        val page = params.key ?: 1
        return try {
            val data = api.overview().getCrmEvents(organizerID, query, page)
            // The last page is read from the response, for example lastPage 3: page 2 gets nextKey
            // 3 and page 3 gets null, which ends appending.
            val nextKey =
                if (data.meta.lastPage <= page) null
                else page + 1
            val prevKey =
                if (page > 1) page - 1
                else null
            data.data.toLoadResult(nextKey, prevKey)
        } catch (cancellation: CancellationException) {
            logger.warning(cancellation) { "Events load cancelled" }
            throw cancellation
        } catch (error: Exception) {
            logger.warning(error) { "Failed to load events." }
            // The message is shown only when a display was supplied.
            messageDisplay?.showMessage(R.string.error_unknown.rString)
            LoadResult.Error(error)
        }
    }

    private fun PersistentList<CrmEvent>.toLoadResult(nextKey: Int?, prevKey: Int?): LoadResult<Int, CrmEventAdapterData> {
        // Emits only this page's count, for example events with 2 and 3 vacancies emit 5. tryEmit
        // never suspends, so whether the value is kept depends on the buffer the caller gave the
        // flow.
        elementCount.tryEmit(sumOf { event -> event.vacancies.size }.toLong())
        return LoadResult.Page(
            data = map { event ->
                CrmEventAdapterData(
                    id = event.identity,
                    title = event.title,
                    eventPeriod = event.eventPeriod,
                    eventPeriodTitle = event.eventPeriodTitle,
                    image = event.image,
                    vacancies = event.vacancies.map { vacancy ->
                        CrmEventAdapterData.Vacancy(
                            vacancyId = vacancy.vacancyId,
                            acceptedCount = vacancy.acceptedCount,
                            acceptedPercent = vacancy.acceptedPercent,
                            selectionPeriod = vacancy.selectionPeriod,
                            vacancyPeriod = vacancy.vacancyPeriod,
                            participant = vacancy.participant,
                            title = vacancy.title,
                            isOnline = vacancy.isOnline,
                            openCount = vacancy.openCount,
                            requestSubmittedCount = vacancy.requestSubmittedCount,
                            recruitmentInProgress = vacancy.recruitmentInProgress,
                            isEventInProgress = vacancy.isEventInProgress,
                            url = vacancy.url,
                            volunteerCount = vacancy.volunteerCount
                        )
                    }
                )
            },
            prevKey = prevKey,
            nextKey = nextKey
        )
    }

}
