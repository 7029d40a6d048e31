/*
 * Reacts to an in-progress category load by fetching categories through the fragment's API and
 * moving the screen state to success or failure. Both outcomes go through state.agent.send with a
 * transform that changes the state only when the screen is DataLoading and its category state is
 * still InProgress. Any other state is returned unchanged, so a result that arrives after the
 * screen has moved on has no effect.
 */
package ru.melrero.main.organizations

import common.library.android.string.rString
import common.library.core.state.load.LoadDataPlainState
import common.library.core.variable.ScreenState
import java.util.concurrent.CancellationException
import kotlinx.collections.immutable.PersistentSet
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.R
import ru.melrero.domain.Category

class PlainLoadingProgressCollector(
    private val state: ScreenState<OrganizationsFilterState>,
    private val fragment: OrganizationsFilterFragment
) : FlowCollector<LoadDataPlainState.InProgress<PersistentSet<Category>>> {
    override suspend fun emit(
        progress: LoadDataPlainState.InProgress<PersistentSet<Category>>
    ) {
        // The CancellationException catch comes before Throwable, so a cancelled fetch neither
        // logs, shows an error, nor marks the load failed.
        try {
            val categories = fragment.dobroApi.overview().getCategories()
            state.agent.send {
                if (it is OrganizationsFilterState.DataLoading) it.updateCategoriesDataState {
                    if (it is LoadDataPlainState.InProgress) it.success(categories)
                    else it
                }
                else it
            }
        } catch (e: CancellationException) {
            // Cancellation is ignored without updating the state
        } catch (e: Throwable) {
            // Any other failure logs a warning, shows a load-failed message, then records the
            // exception as the failure of the category load.
            fragment.logger.warning(OrganizationsFilterCategoriesFailureMessage)
            fragment.messageDisplay.showMessage(R.string.error_load_failed.rString)
            state.agent.send {
                if (it is OrganizationsFilterState.DataLoading) it.updateCategoriesDataState {
                    if (it is LoadDataPlainState.InProgress) it.fail(e)
                    else it
                }
                else it
            }
        }
    }
}
