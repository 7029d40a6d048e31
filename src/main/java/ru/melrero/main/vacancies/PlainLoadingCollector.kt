/*
 * Runs the category fetch each time a loading signal reaches it. It reports the outcome back
 * through the screen state's agent as either a success update or a failure update.
 */
package ru.melrero.main.vacancies

import common.library.android.string.rString
import common.library.core.state.load.LoadDataPlainState
import common.library.core.variable.ScreenState
import kotlinx.collections.immutable.PersistentSet
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException
import ru.melrero.R
import ru.melrero.domain.Category

class PlainLoadingCollector(
    private val state: ScreenState<VacanciesFilterState>,
    private val fragment: VacanciesFilterFragment,
    extraFragment: VacanciesFilterFragment,
) : FlowCollector<LoadDataPlainState.InProgress<PersistentSet<Category>>> {

    /**
     * Each emission starts one fresh request, and the upstream collect stays suspended until this
     * call returns.
     */
    override suspend fun emit(progress: LoadDataPlainState.InProgress<PersistentSet<Category>>) {
        try {
            val result = fragment.dobroApi.overview().getCategories()
            state.agent.send(CategoriesSuccessUpdate(result))
        } catch (throwable: Throwable) {
            // A cancelled load is dropped silently
            if (throwable is CancellationException) return

            // On failure the warning is logged and the user sees a message before the failure
            // update reaches the state.
            fragment.logger.warning { "Failed to load categories" }
            fragment.messageDisplay.showMessage(R.string.error_load_failed.rString)
            state.agent.send(CategoriesFailureUpdate(throwable))
        }
    }

}
