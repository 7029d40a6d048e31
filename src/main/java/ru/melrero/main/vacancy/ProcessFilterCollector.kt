/*
 * Forwards only LocationPermissionState.Process values to the wrapped collector and drops every
 * other state, including null, so downstream sees nothing but Process values.
 */
package ru.melrero.main.vacancy

import kotlinx.coroutines.flow.FlowCollector

class ProcessFilterCollector(
    val collector: FlowCollector<LocationPermissionState.Process?>
) : FlowCollector<LocationPermissionState?> {
    override suspend fun emit(value: LocationPermissionState?) {
        when (value) {
            is LocationPermissionState.Process -> collector.emit(value)
            else -> return
        }
    }
}
