/*
 * Maps each value to the activityReportList of a Processing state; the unchecked cast throws
 * ClassCastException on any other value.
 */
package ru.melrero.main.profile

import kotlinx.coroutines.flow.FlowCollector

class OnViewCreated8MapCollector(private val downstream: FlowCollector<List<UserActivityAdapter.Item>>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit((value as VolunteerBookState.Processing).activityReportList)
    }
}
