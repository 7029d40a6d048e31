/*
 * Turns a state flow into Booleans, one per state, through ProcessingInProgressCollector: true
 * only for a Processing state whose task is in progress.
 */
package ru.melrero.main.profile_edit.organization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProcessingInProgressFlow(private val flow: Flow<ProfileOrganizationEditState>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(ProcessingInProgressCollector(collector))
    }

}
