/*
 * Narrows a stream of load states to InProgress values only. Those values pass to the wrapped
 * collector unchanged, and every other state is silently dropped.
 */
package ru.melrero.main.profile

import common.library.core.state.load.LoadDataByIdentityState

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.UserId
import ru.melrero.domain.profile.VolunteerBook

/**
 * Passes on only the [LoadDataByIdentityState.InProgress] state.
 */
class InProgressStateCollector(
    private val collector: FlowCollector<LoadDataByIdentityState<VolunteerBook, UserId>>
) : FlowCollector<LoadDataByIdentityState<VolunteerBook, UserId>> {

    override suspend fun emit(value: LoadDataByIdentityState<VolunteerBook, UserId>) {
        // Other states return without emitting, so downstream gets no placeholder for them.
        if (value is LoadDataByIdentityState.InProgress) {
            collector.emit(value)
        }
    }
}
