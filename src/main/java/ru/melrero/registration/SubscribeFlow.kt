/*
 * Cold flow of the newsletter flag: each upstream State yields its isReceiveNewsletters value
 * through SubscribeFlowCollector, once per collect call.
 */
package ru.melrero.registration

class SubscribeFlow(
    private val upstream: kotlinx.coroutines.flow.Flow<RegistrationViewModel.State>
) : kotlinx.coroutines.flow.Flow<kotlin.Boolean> {
    override suspend fun collect(
        collector: kotlinx.coroutines.flow.FlowCollector<kotlin.Boolean>
    ) {
        upstream.collect(
            SubscribeFlowCollector(downstream = collector)
        )
    }
}
