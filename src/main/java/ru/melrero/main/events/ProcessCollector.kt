package ru.melrero.main.events

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.login.onboarding.LocationPermissionState

// Passes on only the in-process location permission states.
class ProcessCollector(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Nulls and all other states are dropped; kept values keep their order.
        if (value is LocationPermissionState.Process) {
            collector.emit(value)
        }
    }
}
