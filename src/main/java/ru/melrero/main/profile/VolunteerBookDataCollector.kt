/*
 * Unwraps each Loaded state and emits only its VolunteerBook data to the wrapped collector.
 */
package ru.melrero.main.profile

import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.profile.VolunteerBook

class VolunteerBookDataCollector<T>(
    private val collector: FlowCollector<VolunteerBook>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A value that is not a Loaded state makes this cast throw, so only Loaded states may
        // arrive here.
        val loadedState = value as LoadDataByIdentityState.Idle.Loaded<VolunteerBook, *>
        collector.emit(loadedState.data)
    }
}
