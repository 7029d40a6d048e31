/*
 * Handles each in-progress count request. It reads the user's location and the selected
 * categories, asks the API for the count that matches the request kind, and sends the result to
 * the state agent as a ChoiceSuccessUpdate. A failure is logged, shown to the user as a generic
 * load error, and sent as a ChoiceLoadErrorUpdate.
 */
package ru.melrero.main.vacancies

import common.library.android.string.rString
import common.library.core.contract.unreachable
import common.library.core.state.load.LoadDataBySelectorState
import common.library.core.variable.ScreenState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.R
import ru.melrero.api.overview.getActualVacanciesCountByFilter
import ru.melrero.api.overview.getVacanciesCountByFilter

class VacanciesCountsCollector(
    private val state: ScreenState<VacanciesFilterState>,
    private val fragment: VacanciesFilterFragment,
    private val request: VacanciesRequest
) : FlowCollector<LoadDataBySelectorState.InProgress<Long, VacanciesByFilterDataParams>> {

    override suspend fun emit(value: LoadDataBySelectorState.InProgress<Long, VacanciesByFilterDataParams>) {
        try {
            val params = value.selector
            with(fragment) {
                // With no known location, the query string is empty rather than null.
                val location = accountManager.userLocation?.coordinates?.formatToQueryString().orEmpty()
                val categoryIds = params.categories
                val result = when (request) {
                    is VacanciesRequest.AllVacancies -> dobroApi.overview().getVacanciesCountByFilter(location, categoryIds)
                    is VacanciesRequest.ActualVacancies -> dobroApi.overview().getActualVacanciesCountByFilter(location, categoryIds)
                    else -> unreachable()
                }
                state.agent.send(ChoiceSuccessUpdate(result))
            }
        } catch (e: CancellationException) {
        } catch (e: Throwable) {
            // Reached for every failure except cancellation, which the preceding catch swallows
            // without logging, messaging or updating state.
            fragment.logger.warning(FailedCountMessage)
            fragment.messageDisplay.showMessage(R.string.error_load_failed.rString)
            state.agent.send(ChoiceLoadErrorUpdate(e))
        }
    }
}
