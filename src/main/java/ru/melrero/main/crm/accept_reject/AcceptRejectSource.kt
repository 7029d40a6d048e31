/*
 * Pages CRM requests for one vacancy, optionally filtered by a query, using 1-based page numbers.
 * Each load also publishes the server's total item count, and failures other than cancellation
 * show a generic error message.
 */
package ru.melrero.main.crm.accept_reject

import androidx.paging.PagingSource
import androidx.paging.PagingState
import common.library.android.message.MessageDisplay
import common.library.android.string.rString
import common.library.core.logging.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.domain.CrmVacancyRequest
import ru.melrero.domain.VacancyId

class AcceptRejectSource(
    private val api: DobroApi,
    private val logger: Logger,
    private val elementCount: MutableSharedFlow<Long>,
    private val vacancyId: VacancyId,
    private val query: String? = null,
    private val messageDisplay: MessageDisplay
) : PagingSource<Int, CrmVacancyRequest>() {

    override fun getRefreshKey(state: PagingState<Int, CrmVacancyRequest>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Derives the anchor page's own number from a neighbour key: prevKey 2 gives 3, or, on
            // the first page, nextKey 2 gives 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CrmVacancyRequest> {
        return try {
            val nextPage = params.key ?: 1
            val data =
                api.overview().getCrmVacancyRequests(vacancyId = vacancyId, query = query, page = nextPage)
            // tryEmit never suspends, so the count can be dropped if the flow cannot take it.
            elementCount.tryEmit(data.meta.totalItems)

            LoadResult.Page(
                data = data.data,
                prevKey = if (nextPage > 1) nextPage - 1 else null,
                nextKey = if (data.meta.lastPage > nextPage) nextPage + 1 else null
            )
        } catch (e: CancellationException) {
            logger.warning(e) { "Events load canceled" }
            // Rethrown so cancellation propagates instead of becoming an error page.
            throw e
        } catch (e: Exception) {
            logger.warning(e) { "Failed to load events." }
            messageDisplay.showMessage(R.string.error_unknown.rString)
            LoadResult.Error(e)
        }
    }
}
