/*
 * Turns a flow of registration states into a flow of their isAccountDisabled flags by wrapping
 * each downstream collector in an IsAccountDisabledCollector.
 */
package ru.melrero.registration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<RegistrationViewModel.State>.isAccountDisabled(): Flow<Boolean> = IsAccountDisabledFlow(this)

private class IsAccountDisabledFlow(
    private val upstream: Flow<RegistrationViewModel.State>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Every collect gets its own wrapper and collects upstream again.
        upstream.collect(IsAccountDisabledCollector(collector))
    }
}
