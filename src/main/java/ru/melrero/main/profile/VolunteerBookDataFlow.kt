/*
 * Presents a flow of load states as a flow of VolunteerBook values, converting each state as it is
 * collected.
 */
package ru.melrero.main.profile

import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.UserId
import ru.melrero.domain.profile.VolunteerBook

class VolunteerBookDataFlow(
    private val flow: Flow<LoadDataByIdentityState<VolunteerBook, UserId>>
) : Flow<VolunteerBook> {

    override suspend fun collect(collector: FlowCollector<VolunteerBook>) {
        // Each collect starts its own upstream collection, and a state that is not Loaded makes
        // the converter throw.
        flow.collect(VolunteerBookDataCollector(collector))
    }
}
