/*
 * Exposes an untyped Flow as a flow of optional events-load states: each collect call collects the
 * wrapped flow anew and passes every element through ProcessingEventsCollector to the caller's
 * collector, so mapping happens lazily per subscriber.
 */
package ru.melrero.main.organization

import arrow.core.Option

import common.library.core.state.load.LoadDataByIdentityState

import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.api.global.ResponseMetaData
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.events.Event

class ProcessingEventsFlow(
    private val flow: Flow<Any>,
) : Flow<Option<LoadDataByIdentityState<ResponseMetaData<PersistentList<Event>>, OrganizerId>>> {

    override suspend fun collect(collector: FlowCollector<Option<LoadDataByIdentityState<ResponseMetaData<PersistentList<Event>>, OrganizerId>>>) {
        // The wrapped flow must emit only OrganizationState.Processing values, since the collector
        // casts each one and an element of any other type ends collection with an exception.
        flow.collect(
            ProcessingEventsCollector(
                collector = collector
            )
        )
    }
}
