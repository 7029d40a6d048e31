/*
 * Adapts untyped emissions into volunteer books for a downstream collector.
 */
package ru.melrero.main.profile

import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.profile.VolunteerBook

/** Unwraps the loaded volunteer book from a loaded state. */
class VolunteerBookCollector(
    private val downstream: FlowCollector<VolunteerBook>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value that is not a Loaded state fails the cast and throws ClassCastException, so
        // upstream may emit only loaded states.
        downstream.emit(
            (value as LoadDataByIdentityState.Idle.Loaded<VolunteerBook, *>).data
        )
    }
}
