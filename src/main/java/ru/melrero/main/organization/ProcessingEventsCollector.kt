/*
 * Adapts a collector of optional events-load states to a collector of arbitrary values by taking
 * the events sub-state out of each value it receives; ProcessingEventsFlow installs it.
 */
package ru.melrero.main.organization

import arrow.core.Option
import arrow.core.toOption

import common.library.core.state.load.LoadDataByIdentityState

import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.api.global.ResponseMetaData
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.events.Event

class ProcessingEventsCollector<T>(
    private val collector: FlowCollector<Option<LoadDataByIdentityState<ResponseMetaData<PersistentList<Event>>, OrganizerId>>>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every value must be an OrganizationState.Processing, or the cast throws
        // ClassCastException; toOption yields None only if the sub-state is null.
        collector.emit((value as OrganizationState.Processing).organizationEventsDataState.toOption())
    }
}
