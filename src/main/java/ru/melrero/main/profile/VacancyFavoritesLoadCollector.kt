/*
 * Starts the favorite-vacancies request whenever an in-progress load state arrives, and reports
 * the outcome to the screen state through its agent. Success sends the fetched list in
 * UpdateSuccessLambda. Failure logs a warning, shows an error message and sends
 * UpdateFailureLambda with the throwable.
 */
package ru.melrero.main.profile

import common.library.android.string.rString
import common.library.core.state.load.LoadDataPlainState
import common.library.core.variable.ScreenState
import java.util.concurrent.CancellationException
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.R
import ru.melrero.domain.common.vacancy.Vacancy

/**
 * Collector for favorite vacancies loading flow.
 * Executes API call and sends result to the agent of [ScreenState].
 */
class VacancyFavoritesLoadCollector(
    private val screenState: ScreenState<VacancyFavoritesState>,
    private val fragment: VacancyFavoritesFragment
) : FlowCollector<LoadDataPlainState.InProgress<PersistentList<Vacancy>>> {

    /**
     * The incoming state is not read. Its arrival alone triggers the request.
     */
    override suspend fun emit(value: LoadDataPlainState.InProgress<PersistentList<Vacancy>>) {
        try {
            val result = fragment.dobroApi.profile().getVacancyFavourites()
            screenState.agent.send(UpdateSuccessLambda(result))
        } catch (err: CancellationException) {
            // Cancellation ends the load without reporting an error
        } catch (err: Throwable) {
            fragment.logger.warning { "Failed to load favorite vacancies" }
            fragment.messageDisplay.showMessage(R.string.error_load_failed.rString)
            screenState.agent.send(UpdateFailureLambda(err))
        }
    }
}
