/*
 * Projects a registration-state flow onto its isCreating flags by wrapping the downstream
 * collector in an IsCreatingCollector.
 */
package ru.melrero.registration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<RegistrationViewModel.State>.isCreating(): Flow<Boolean> = IsCreatingFlow(this)

private class IsCreatingFlow(
    private val upstream: Flow<RegistrationViewModel.State>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call starts its own upstream collection with a new wrapper.
        upstream.collect(IsCreatingCollector(collector))
    }
}
