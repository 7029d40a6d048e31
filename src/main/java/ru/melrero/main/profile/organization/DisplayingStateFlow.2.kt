package ru.melrero.main.profile.organization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.profile.ProfileMeOrganizationData

/**
 * Passes on only Displaying states. Other states are dropped, not buffered, and collection ends
 * when the source flow ends.
 */
class DisplayingStateFlow(
    private val flow: Flow<ProfilePersonalOrganizationState<ProfileMeOrganizationData>>
) : Flow<ProfilePersonalOrganizationState.Displaying<ProfileMeOrganizationData>> {

    override suspend fun collect(
        collector: FlowCollector<ProfilePersonalOrganizationState.Displaying<ProfileMeOrganizationData>>
    ) {
        // Only displaying states are passed on
        flow.collect {
            // Generic arguments are erased at runtime, so only the Displaying class is checked
            // here.
            if (it is ProfilePersonalOrganizationState.Displaying<ProfileMeOrganizationData>) {
                collector.emit(it)
            }
        }
    }
}
