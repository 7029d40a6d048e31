/*
 * Loads categories each time an in-progress state arrives and writes the result back into the
 * screen state. Each emission fetches the list through the fragment's api. It then sends a reducer
 * to the screen state's agent. The reducer changes only a DataLoading state whose categories part
 * is still InProgress, turning it into success or failure, and passes every other state through
 * untouched. Failures other than cancellation are also logged and shown as a message before the
 * state is marked failed.
 */
package ru.melrero.categories_selector

import common.library.android.string.rString
import common.library.core.state.load.LoadDataPlainState
import common.library.core.variable.ScreenState
import java.util.concurrent.CancellationException
import kotlinx.collections.immutable.PersistentSet
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.R
import ru.melrero.domain.Category

internal class CategoriesLoadingCollector(
    private val screenState: ScreenState<CategoriesSelectorState>,
    private val fragment: CategoriesSelectorFragment,
    fragment2: CategoriesSelectorFragment
) : FlowCollector<LoadDataPlainState.InProgress<PersistentSet<out Category>>> {

    override suspend fun emit(
        progress: LoadDataPlainState.InProgress<PersistentSet<out Category>>,
    ) {
        try {
            val api = fragment.api.overview()

            val categories = api.getCategories()

            // The check runs when the agent applies the reducer, not when the fetch began, so a
            // result that arrives after the screen left DataLoading, or after the categories state
            // stopped being InProgress, is dropped.
            screenState.agent.send { state ->
                when (state) {
                    is CategoriesSelectorState.DataLoading -> {
                        state.updateCategoriesDataState { categoriesState ->
                            if (categoriesState is LoadDataPlainState.InProgress<PersistentSet<out Category>>) {
                                categoriesState.success(categories)
                            } else {
                                categoriesState
                            }
                        }
                    }
                    else -> state
                }
            }
        } catch (e: CancellationException) {
            // do nothing
        } catch (e: Throwable) {
            // Cancellation is caught before this branch, so it is never logged, shown or recorded
            // as a failure.
            fragment.logger.warning { "Failed to load categories" }
            fragment.messageDisplay.showMessage(R.string.error_load_failed.rString)
            screenState.agent.send { state ->
                when (state) {
                    is CategoriesSelectorState.DataLoading -> {
                        state.updateCategoriesDataState { categoriesState ->
                            if (categoriesState is LoadDataPlainState.InProgress<PersistentSet<out Category>>) {
                                categoriesState.fail(e)
                            } else {
                                categoriesState
                            }
                        }
                    }
                    else -> state
                }
            }
        }
    }
}
