/*
 * Maps a flow of registration states to Field-and-String pairs by passing each state to an
 * ErrorFieldCollector that wraps the downstream collector.
 */
package ru.melrero.registration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.error.Field

fun Flow<RegistrationViewModel.State>.errorField(): Flow<Pair<Field, String>> = ErrorFieldFlow(this)

private class ErrorFieldFlow(
    private val upstream: Flow<RegistrationViewModel.State>
) : Flow<Pair<Field, String>> {
    override suspend fun collect(collector: FlowCollector<Pair<Field, String>>) {
        // The flow is cold: each call to collect starts a separate collection of upstream.
        upstream.collect(ErrorFieldCollector(collector))
    }
}
