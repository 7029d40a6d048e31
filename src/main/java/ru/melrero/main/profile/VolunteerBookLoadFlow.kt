/*
 * Wraps a flow of load states with the same element type, routing every collection through a
 * VolunteerBookLoadCollector around the caller's collector.
 */
package ru.melrero.main.profile

import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.UserId
import ru.melrero.domain.profile.VolunteerBook

class VolunteerBookLoadFlow(private val flow: Flow<LoadDataByIdentityState<VolunteerBook, UserId>>) :
    Flow<LoadDataByIdentityState<VolunteerBook, UserId>> {

    override suspend fun collect(collector: FlowCollector<LoadDataByIdentityState<VolunteerBook, UserId>>) {
        // Collection simply delegates here, so what the caller receives is decided entirely by
        // VolunteerBookLoadCollector.
        flow.collect(VolunteerBookLoadCollector(collector))
    }
}
