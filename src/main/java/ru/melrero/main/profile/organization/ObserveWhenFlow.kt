/*
 * Narrows a state flow to its Displaying states by collecting the source through an
 * ObserveWhenCollector. The declared result is nullable, but this stage only emits non-null
 * values, which is what MapCollector's cast relies on.
 */
package ru.melrero.main.profile.organization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveWhenFlow(private val flow: Flow<ProfilePersonalOrganizationState>) :
    Flow<ProfilePersonalOrganizationState.Displaying?> {
    override suspend fun collect(collector: FlowCollector<ProfilePersonalOrganizationState.Displaying?>) {
        flow.collect(ObserveWhenCollector(collector))
    }
}

/**
 * The receiver can be a flow of any state subtype, and T only fixes that receiver.
 */
fun <T : ProfilePersonalOrganizationState> Flow< T>.observeWhenDisplaying(): Flow<ProfilePersonalOrganizationState.Displaying?> =
    ObserveWhenFlow(this)
