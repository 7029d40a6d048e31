/*
 * Maps every organization state to an Option of the loaded events page. It gives Some only when
 * the state is Processing and its events state is Idle.Loaded; otherwise it gives None. It emits
 * once for each upstream state, so collectors also get None while the events are loading,
 * reloading or failed.
 */
package ru.melrero.main.organization

import arrow.core.Option
import arrow.core.none
import arrow.core.some
import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.api.global.ResponseMetaData
import ru.melrero.domain.events.Event

internal class OrganizationEventsOptionFlow(
    private val flow: Flow<OrganizationState>,
) : Flow<Option<ResponseMetaData<PersistentList<Event>>>> {
    override suspend fun collect(
        collector: FlowCollector<Option<ResponseMetaData<PersistentList<Event>>>>,
    ) {
        flow.collect { organizationState ->
            val eventsDataState =
                (organizationState as? OrganizationState.Processing)?.organizationEventsDataState
            val option: Option<ResponseMetaData<PersistentList<Event>>> =
                if (eventsDataState is LoadDataByIdentityState.Idle.Loaded) {
                    eventsDataState.data.some()
                } else {
                    // Reloading also lands here, so previous events are not kept during a refresh.
                    none()
                }
            collector.emit(option)
        }
    }
}
