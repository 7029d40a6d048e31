/*
 * Passes along only values that are LocationPermissionState.Process, relying on the smart cast.
 * Null and any other type are dropped.
 */
package ru.melrero.login.onboarding

import kotlinx.coroutines.flow.FlowCollector

class ProcessFlowCollector<T>(private val collector: FlowCollector<LocationPermissionState.Process>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is LocationPermissionState.Process) {
            collector.emit(value)
        }
    }
}
