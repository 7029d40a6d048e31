/*
 * Handles each in-progress categories value by fetching the category list from the API and pushing
 * the result into the screen state. On success, the agent applies SuccessStateUpdate with the
 * local event details to the current state. On failure, it logs a warning, runs DataLoadingUpdater
 * with event on the fragment's own state agent, notifies the fragment, and then applies
 * FailStateUpdate to this state.
 */
package ru.melrero.main.profile.organization.addEvent

import common.library.core.state.load.LoadDataPlainState
import common.library.core.variable.ScreenState
import java.util.concurrent.CancellationException
import kotlinx.collections.immutable.PersistentSet
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.Category
import ru.melrero.domain.events.EventDetails

class InitialCategoriesCollector(
    private val state: ScreenState<AddEventState>,
    private val fragment: AddEventFragment,
    private val event: EventDetails?,
    private val localEvent: EventDetails?,
) : FlowCollector<LoadDataPlainState.InProgress<PersistentSet<Category>>> {

    override suspend fun emit(
        value: LoadDataPlainState.InProgress<PersistentSet<Category>>
    ) {
        try {
            fragment.dobroApi
                .overview()
                .getCategories()
                .let { categories ->
                    state.agent.send {
                        SuccessStateUpdate(
                            result = categories,
                            fragment = fragment,
                            details = localEvent,
                        )(it) as AddEventState
                    }
                }
        } catch (e: CancellationException) {
            // do nothing
        } catch (e: Throwable) {
            fragment.logger.warning(FailedToLoadCategoriesMessage)

            fragment.state.agent.send(DataLoadingUpdater(event))
            fragment.onInitialCategoriesResolved()

            state.agent.send {
                FailStateUpdate(
                    e = e,
                    fragment = fragment,
                    details = localEvent,
                )(it) as AddEventState
            }
        }
    }
}
