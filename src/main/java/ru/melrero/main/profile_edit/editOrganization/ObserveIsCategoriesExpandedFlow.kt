/*
 * Wraps an upstream flow, and each collect call wraps the given collector in a new filtering
 * collector, so only input states arrive.
 */
package ru.melrero.main.profile_edit.editOrganization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveIsCategoriesExpandedFlow(
    private val flow: Flow<Any>
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        flow.collect(ObserveIsCategoriesExpandedCollector(collector))
    }
}
