/*
 * Derives a Boolean flow of isUnderAged flags from registration states, with an
 * IsUnderAgedCollector doing the per-value mapping.
 */
package ru.melrero.registration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<RegistrationViewModel.State>.isUnderAged(): Flow<Boolean> = IsUnderAgedFlow(this)

private class IsUnderAgedFlow(
    private val upstream: Flow<RegistrationViewModel.State>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // The flow is cold, so every collector triggers a fresh upstream collection.
        upstream.collect(IsUnderAgedCollector(collector))
    }
}
