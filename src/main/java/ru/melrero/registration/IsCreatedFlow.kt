/*
 * Exposes the isCreated flag of each registration state as a Boolean flow by routing upstream
 * values through an IsCreatedCollector.
 */
package ru.melrero.registration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<RegistrationViewModel.State>.isCreated(): Flow<Boolean> = IsCreatedFlow(this)

private class IsCreatedFlow(
    private val upstream: Flow<RegistrationViewModel.State>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Nothing is collected until this runs, and each run collects upstream anew.
        upstream.collect(IsCreatedCollector(collector))
    }
}
