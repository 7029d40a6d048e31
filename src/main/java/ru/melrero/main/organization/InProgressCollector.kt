/*
 * Filters organization load states down to in-progress ones, and turns each in-progress events
 * request into a fetch whose outcome is posted to the state agent. InProgressCollector wraps a
 * downstream collector and passes on only InProgress values. EventsInProgressCollector makes the
 * request itself, so each in-progress value it receives causes one API call and one update sent to
 * state.agent: success or fail.
 */
package ru.melrero.main.organization

import common.library.core.state.load.LoadDataByIdentityState
import java.util.concurrent.CancellationException
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.api.global.ResponseMetaData
import ru.melrero.domain.OrganizationId
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.events.Event
import ru.melrero.domain.organization.Organization

class InProgressCollector(
    private val collector: FlowCollector<LoadDataByIdentityState.InProgress<Organization, OrganizationId>>
) : FlowCollector<LoadDataByIdentityState<Organization, OrganizationId>> {

    override suspend fun emit(value: LoadDataByIdentityState<Organization, OrganizationId>) {
        // Any other state is dropped without a trace, so the downstream collector only ever sees
        // InProgress values.
        if (value is LoadDataByIdentityState.InProgress) {
            collector.emit(value)
        }
    }
}

class EventsInProgressCollector(
    private val state: LoadEventsByOrganizationState,
    private val fragment: OrganizationFragment
) : FlowCollector<LoadDataByIdentityState.InProgress<ResponseMetaData<PersistentList<Event>>, OrganizerId>> {
    override suspend fun emit(
        value: LoadDataByIdentityState.InProgress<ResponseMetaData<PersistentList<Event>>, OrganizerId>
    ) {
        with(fragment) {
            try {
                // value.identity is the OrganizerId being loaded; dobroApi and logger resolve
                // through the fragment receiver.
                val response = dobroApi.organization().getOrganizationEvents(value.identity)
                state.agent.send(
                    SuccessStateUpdate(
                        result = ResponseMetaData(
                            data = response.data.toPersistentList(),
                            meta = response.meta
                        )
                    )
                )
            } catch (cancellation: CancellationException) {
                // Cancellation ends the loading without reporting a failure
            } catch (throwable: Throwable) {
                // Any other failure is logged and reported as a fail update carrying the original
                // throwable.
                logger.warning(FailedToLoadEventsMessage)
                state.agent.send(
                    FailStateUpdate(
                        e = throwable
                    )
                )
            }
        }
    }
}
