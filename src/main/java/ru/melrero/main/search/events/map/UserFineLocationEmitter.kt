/*
 * Pushes each received location into the fragment's enableUserFineLocation with the non-suspending
 * tryEmit, and ignores its boolean result.
 */
package ru.melrero.main.search.events.map

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.common.Location

internal class UserFineLocationEmitter(
    private val fragment: EventsSearchMapFragment
) : FlowCollector<Location> {

    override suspend fun emit(location: Location) {
        fragment.enableUserFineLocation.tryEmit(location)
    }
}
