package ru.melrero.main.profile

import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.UserId
import ru.melrero.domain.profile.VolunteerBook

/** Passes on the states that ask for the volunteer book to be loaded (in progress); the rest are dropped. */
class VolunteerBookLoadCollector(
    private val collector: FlowCollector<LoadDataByIdentityState<VolunteerBook, UserId>>
) : FlowCollector<LoadDataByIdentityState<VolunteerBook, UserId>> {
    override suspend fun emit(value: LoadDataByIdentityState<VolunteerBook, UserId>) {
        if (value is LoadDataByIdentityState.InProgress) collector.emit(value)
    }
}
