/*
 * Turns each Processing state into an optional error message and forwards it downstream. A failure
 * in the organization data takes precedence, and the events failure is used only when the data
 * state is not Failed.
 */
package ru.melrero.main.organization

import arrow.core.Option
import arrow.core.toOption

import common.library.android.string.RString
import common.library.core.state.load.LoadDataByIdentityState

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.core.error.ErrorMessages

internal class ProcessingErrorMapCollector(
        private val collector: FlowCollector<Option<RString>>,
        private val fragment: OrganizationFragment
) : FlowCollector<OrganizationState.Processing> {

    override suspend fun emit(value: OrganizationState.Processing) {
        // The chosen exception goes through the fragment's errorHandler, then
        // ErrorMessages.ofException, and toOption gives None for a null result, so every state
        // emits exactly one value.
        collector.emit(
                ErrorMessages.ofException(
                        when (value.organizationDataState) {
                            is LoadDataByIdentityState.Idle.Failed -> {
                                // A Failed data state with a null error yields null here, and the
                                // events state is then not checked.
                                value.organizationDataState.error?.let { fragment.errorHandler.ofException(it) }
                            }
                            else -> when (value.organizationEventsDataState) {
                                is LoadDataByIdentityState.Idle.Failed -> {
                                    value.organizationEventsDataState.error?.let { fragment.errorHandler.ofException(it) }
                                }
                                else -> null
                            }
                        }
                ).toOption()
        )
    }
}
