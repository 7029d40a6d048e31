package ru.melrero.main.vacancies

import androidx.paging.PagingSource
import androidx.paging.PagingState

import common.library.android.message.MessageDisplay
import common.library.android.string.rString
import common.library.core.logging.Logger

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.CancellationException

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentSetOf

import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.api.account.AccountManager
import ru.melrero.domain.Vacancy

/**
 * A paging source that provides prev and next keys for paging functionality
 * by fetching vacancies from the backend.
 *
 * @param api The API to be used for fetching vacancies
 * @param vacanciesRequest The specific request parameter that tells us what vacancies to fetch
 * @param logger Logger for logging errors and messages
 *
 */
class VacanciesSource(
    private val api: DobroApi,
    private val accountManager: AccountManager,
    private val logger: Logger,
    private val vacanciesRequest: VacanciesRequest,
    private val messageDisplay: MessageDisplay
) : PagingSource<Int, Vacancy>() {
    /**
     * Both dates are computed once, when the source is built, so they stay fixed for the life of
     * this source.
     */
    private val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    private val currentDate = LocalDateTime.now().format(formatter)
    private val targetDate = LocalDateTime.now().plusYears(2L)
        .format(formatter)

    /**
     * Determines the key for refreshing data based on the current paging state.
     */
    override fun getRefreshKey(state: PagingState<Int, Vacancy>): Int? {
        // With no anchor the refresh key is null, and load then starts again from page 1.
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Recovers the anchor page's own number from its neighbours: prevKey 2 gives 3. For
            // page 1 prevKey is null, so nextKey 2 gives 1. If both keys are null the result is
            // null, which means page 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    /**
     * Converts the list of [Vacancy] fetched by [load] function into a [PagingSource.LoadResult] object.
     *
     * @param list filled [PersistentList] of [Vacancy]
     * @param nextKey the key to be used for fetching the next page;
     * null if there are no more pages
     * @param prevKey the key to be used for fetching the previous page;
     * 0 or below if there are no previous pages
     * @return [PagingSource.LoadResult] object with the filled [PersistentList]
     */
    private fun toLoadResult(
        list: PersistentList<Vacancy>,
        nextKey: Int?,
        prevKey: Int
    ): PagingSource.LoadResult<Int, Vacancy> {
        val nextPage = nextKey
        // load passes 0 for page 1; mapping it to null tells Paging there is nothing to prepend.
        val prevPage = if (prevKey <= 0) null else prevKey

        return PagingSource.LoadResult.Page(
            data = list,
            prevKey = prevPage,
            nextKey = nextPage
        )
    }

    /**
     * Fetches vacancies from the backend using the provided request.
     *
     * @param params Parameters for loading data, including the load size and key for the next page.
     * @return [PagingSource.LoadResult] containing the fetched vacancies or an error
     */
    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, Vacancy> {
        try {
            // Pages are 1-based; the initial load has no key.
            val nextPage: Int = params.key ?: 1
            val response = when (vacanciesRequest) {
                is VacanciesRequest.AllVacancies -> api.overview().getVacancies(
                    page = nextPage,
                    coordinates = accountManager.userLocation?.coordinates?.formatToQueryString().orEmpty(),
                    categories = vacanciesRequest.categories ?: persistentSetOf()
                )

                is VacanciesRequest.ActualVacancies -> api.overview().getActualVacancies(
                    page = nextPage,
                    coordinates = accountManager.userLocation?.coordinates?.formatToQueryString().orEmpty(),
                    categories = vacanciesRequest.categories ?: persistentSetOf()
                )

                is VacanciesRequest.OrganizationVacancies -> api.overview().getOrganizationVacancies(
                    vacanciesRequest.organizerId,
                    nextPage
                )

                is VacanciesRequest.EventVacancies -> api.overview().getEventVacancies(
                    eventId = vacanciesRequest.eventId,
                    page = nextPage
                )

                is VacanciesRequest.EventParticipantVacancies -> api.overview().getEventParticipantVacancies(
                    vacanciesRequest.eventId,
                    nextPage
                )
            }

            val maxPage = response.meta.lastPage
            // With lastPage 5: page 3 gives next 4, page 5 gives null. A lastPage of 0 also gives
            // null.
            val nextPageNumber = if (maxPage > nextPage) nextPage + 1 else null
            // Page 1 gives 0, which toLoadResult turns into a null prevKey.
            val prevPageNumber = if (nextPage <= 1) 0 else nextPage - 1

            return toLoadResult(response.data, nextPageNumber, prevPageNumber)

        } catch (exception: CancellationException) {
            // Caught before the general handler, so a cancelled load is only logged and never
            // shows the user an error message.
            logger.warning(exception) { "Vacancies load cancelled" }
            throw exception
        } catch (exception: Exception) {
            logger.warning(exception) { "Failed to load vacancies." }
            // Every other failure shows the same generic message, once per failed page load.
            messageDisplay.showMessage(R.string.error_unknown.rString)
            return PagingSource.LoadResult.Error(exception)
        }
    }
}
