package ru.melrero.main.profile.organization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the displaying states of the wrapped flow.
class DisplayingStateFlow(private val flow: Flow<ProfilePersonalOrganizationState>) :
    Flow<ProfilePersonalOrganizationState.Displaying> {

    override suspend fun collect(
        collector: FlowCollector<ProfilePersonalOrganizationState.Displaying>
    ) {
        // Emit runs inside the wrapped flow's collect, so a slow collector also holds back the
        // source.
        flow.collect { state ->
            if (state is ProfilePersonalOrganizationState.Displaying)
                collector.emit(state)
        }
    }
}
