/*
 * Cold flow of emails taken from a State flow. Every collect call starts a new upstream
 * collection.
 */
package ru.melrero.registration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmailMapFlow(
    private val upstream: Flow<RegistrationViewModel.State>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(EmailMapCollector(collector))
    }
}
