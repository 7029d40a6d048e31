/*
 * Each collect runs the source through PermissionGrantedCollector, so callers receive only Process
 * states that were emitted while both location permissions were granted.
 */
package ru.melrero.main.events

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.login.onboarding.LocationPermissionState

class PermissionGrantedFlow(
    private val source: Flow<Any?>,
    private val fragment: EventsFragment,
) : Flow<LocationPermissionState.Process> {

    override suspend fun collect(collector: FlowCollector<LocationPermissionState.Process>) {
        source.collect(PermissionGrantedCollector(collector, fragment))
    }
}
