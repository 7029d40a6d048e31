/*
 * Narrows the organization screen's state stream to the events part of its loading state, so a
 * consumer can follow the organizer's events without the rest. Each collect subscribes to the
 * upstream flow again.
 */
package ru.melrero.main.organization

import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.api.global.ResponseMetaData
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.events.Event

/**
 * Emits the events load state of every Processing state; other states are dropped.
 */
class EventsFlow(
    private val flow: Flow<OrganizationState>,
) : Flow<LoadDataByIdentityState<ResponseMetaData<PersistentList<Event>>, OrganizerId>> {
    override suspend fun collect(
        collector: FlowCollector<LoadDataByIdentityState<ResponseMetaData<PersistentList<Event>>, OrganizerId>>,
    ) {
        // Equal events states in a row are emitted again, since nothing here removes repeats.
        flow.collect { if (it is OrganizationState.Processing) collector.emit(it.organizationEventsDataState) }
    }
}
