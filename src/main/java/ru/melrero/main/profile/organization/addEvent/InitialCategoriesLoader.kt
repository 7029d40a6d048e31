/*
 * Starts the initial category load by observing the screen state, narrowing it through the
 * data-loading and category-option wrappers, and handing every distinct in-progress categories
 * state to InitialCategoriesCollector.
 */
package ru.melrero.main.profile.organization.addEvent

import common.library.core.coroutines.filterDefined
import common.library.core.variable.ScreenState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import common.library.core.state.load.LoadDataPlainState
import kotlinx.collections.immutable.PersistentSet
import ru.melrero.domain.Category
import ru.melrero.domain.events.EventDetails

class InitialCategoriesLoader(
    private val state: ScreenState<AddEventState>,
    private val fragment: AddEventFragment,
    private val event: EventDetails?,
    private val localEvent: EventDetails?,
) : suspend CoroutineScope.() -> Unit {

    /**
     * Collection is sequential, so a new in-progress value waits until the previous fetch in emit
     * has finished.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        state
            .observe()
            .let { CategoriesOptionFlow(DataLoadingFilterFlow(it)) }
            .distinctUntilChanged()
            .filterDefined()
            .filterIsInstance<LoadDataPlainState.InProgress<PersistentSet<Category>>>()
            .collect(
                InitialCategoriesCollector(
                    state = state,
                    fragment = fragment,
                    event = event,
                    localEvent = localEvent,
                )
            )
    }
}
