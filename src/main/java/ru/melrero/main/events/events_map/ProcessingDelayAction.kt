/*
 * Suspends the caller for 200 milliseconds each time it is invoked.
 */
package ru.melrero.main.events.events_map

import kotlinx.coroutines.delay

internal class ProcessingDelayAction {

    suspend operator fun invoke(processing: EventsMapState.Processing) {
        delay(200)
    }
}
