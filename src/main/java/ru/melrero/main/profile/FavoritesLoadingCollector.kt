/*
 * Fetches profile event favourites each time an in-progress load state arrives and reports the
 * outcome back into the same screen state. On success it sends a loaded-events update. On failure
 * it sends a failed update.
 */
package ru.melrero.main.profile

import common.library.android.string.rString
import common.library.core.state.load.LoadDataPlainState
import common.library.core.variable.ScreenState
import java.util.concurrent.CancellationException
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.R
import ru.melrero.domain.events.Event

class FavoritesLoadingCollector(
    private val screenState: ScreenState<EventFavoritesState>,
    private val fragment: FavoriteEventsFragment
) : FlowCollector<LoadDataPlainState.InProgress<PersistentList<Event>>> {
    override suspend fun emit(value: LoadDataPlainState.InProgress<PersistentList<Event>>) {
        try {
            val eventsList = fragment.dobroApi.profile().getEventFavourites()
                .toPersistentList()
            // The agent receives a function from the current state to the next state, not a
            // finished state.
            screenState.agent.send(loadedEventsAction(eventsList))
        } catch (e: CancellationException) {
            // Cancellation returns quietly: nothing is logged, no message is shown, and the state
            // is not marked failed.
            return
        } catch (e: Throwable) {
            // Any other error is logged, shown to the user, and then written into state.
            fragment.logger.warning(FailedToLoadMessage)
            fragment.messageDisplay.showMessage(R.string.error_load_failed.rString)
            screenState.agent.send(loadFailedAction(e))
        }
    }
}
