/*
 * Turns a stream of screen states into a stream of each state's organization data loading state,
 * wrapped in an Option. Every upstream item must be a displayed state; anything else, null
 * included, fails the cast.
 */
package ru.melrero.main.profile.organization

import arrow.core.Option
import arrow.core.toOption

import common.library.core.state.load.LoadDataPlainState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.main.profile.ProfileMeOrganizationData

/** Maps each displayed state to its organization data loading state wrapped in an [Option]. */
class OrganizationOptionFlow(private val upstream: Flow<Any?>) :
    Flow<Option<LoadDataPlainState<ProfileMeOrganizationData>>> {
    override suspend fun collect(
        collector: FlowCollector<Option<LoadDataPlainState<ProfileMeOrganizationData>>>
    ) {
        // Each upstream item yields exactly one emission, in order; toOption gives None for a null
        // field.
        upstream.collect { state ->
            collector.emit(
                    (state as ProfilePersonalOrganizationState.Displaying)
                            .profileMeOrganizationDataState
                            .toOption()
            )
        }
    }
}
