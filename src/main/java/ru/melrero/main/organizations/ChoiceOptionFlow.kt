/*
 * Turns a stream of filter states into optional pairs of a result and a flag saying whether any
 * choice is made. Every incoming state produces exactly one emission, in order: Some for a Choice
 * state and None for any other state.
 */
package ru.melrero.main.organizations

import arrow.core.Option
import arrow.core.Tuple2
import arrow.core.none
import arrow.core.some
import arrow.core.toT

import common.library.core.state.load.LoadDataBySelectorState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChoiceOptionFlow(
        private val unsafeTransform: Flow<OrganizationsFilterState>
): Flow<Option<Tuple2<Any, Boolean>>> {
    override suspend fun collect(
            collector: FlowCollector<Option<Tuple2<Any, Boolean>>>
    ) {
        unsafeTransform.collect(
                object : FlowCollector<OrganizationsFilterState> {
                    override suspend fun emit(value: OrganizationsFilterState) {
                        val result = if (value is OrganizationsFilterState.Choice) {
                            val data = value.organizationsByFilterDataState
                            // Loaded data is used as it is. While reloading, the previous data is
                            // reported, so the count stays as it was during a refresh instead of
                            // dropping to zero.
                            when (data) {
                                is LoadDataBySelectorState.Idle.Loaded ->
                                    (data.data toT value.hasAnyChoice()).some()
                                is LoadDataBySelectorState.InProgress.Reloading ->
                                    (data.previousData toT value.hasAnyChoice()).some()
                                // No data yet: report zero results
                                else -> ((0 as Any) toT value.hasAnyChoice()).some()
                            }
                        } else none()
                        // None is emitted as well, so the downstream flow decides whether to skip
                        // it.
                        collector.emit(result)
                    }
                }
        )
    }
}
