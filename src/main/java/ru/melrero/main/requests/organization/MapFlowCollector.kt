/*
 * Maps a Processing state to an optional error string: when its vacancies data state is a Failed
 * idle state, its error goes through the fragment's error handler and then through
 * ErrorMessages.ofException.
 */
package ru.melrero.main.requests.organization

import arrow.core.Option
import arrow.core.toOption

import common.library.android.string.RString
import common.library.core.state.load.LoadDataByIdentityState

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.core.error.ErrorMessages

class MapFlowCollector(
    private val unsafeFlow: FlowCollector<Option<RString?>>,
    private val fragment: OrganizationRequestsFragment
) :
    FlowCollector<OrganizationRequestsState.Processing> {

    /**
     * A state that has not failed, or a failure whose error is null, passes null to
     * ErrorMessages.ofException; toOption yields None when that call returns null, and exactly one
     * value is emitted per input.
     */
    override suspend fun emit(value: OrganizationRequestsState.Processing) = unsafeFlow.emit(
        ErrorMessages.ofException(
            (value.vacanciesDataState as? LoadDataByIdentityState.Idle.Failed)
                ?.error?.let { fragment.errorHandler.ofException(it) }
        )
            .toOption()
    )
}
