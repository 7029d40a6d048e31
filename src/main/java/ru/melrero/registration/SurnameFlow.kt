/*
 * Cold flow emitting the surname of every upstream State via SurnameFlowCollector; collecting it
 * twice collects upstream twice.
 */
package ru.melrero.registration

class SurnameFlow(
    private val upstream: kotlinx.coroutines.flow.Flow<RegistrationViewModel.State>
) : kotlinx.coroutines.flow.Flow<kotlin.String> {
    override suspend fun collect(
        collector: kotlinx.coroutines.flow.FlowCollector<kotlin.String>
    ) {
        upstream.collect(
            SurnameFlowCollector(downstream = collector)
        )
    }
}
