/*
 * Maps a flow of registration states to their names by wrapping the downstream collector in a
 * NameCollector.
 */
package ru.melrero.registration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<RegistrationViewModel.State>.name(): Flow<String> = NameFlow(this)

private class NameFlow(
    private val upstream: Flow<RegistrationViewModel.State>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect call collects upstream again through a new NameCollector.
        upstream.collect(NameCollector(collector))
    }
}
