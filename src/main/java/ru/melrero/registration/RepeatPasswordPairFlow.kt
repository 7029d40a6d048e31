/*
 * Cold flow mapping each upstream State to the pair (password, passwordRepeat) via
 * RepeatPasswordPairFlowCollector. Each collect re-subscribes upstream, and repeated pairs are not
 * filtered out.
 */
package ru.melrero.registration

class RepeatPasswordPairFlow(
    private val upstream: kotlinx.coroutines.flow.Flow<RegistrationViewModel.State>
) : kotlinx.coroutines.flow.Flow<kotlin.Pair<kotlin.String, kotlin.String>> {
    override suspend fun collect(
        collector: kotlinx.coroutines.flow.FlowCollector<kotlin.Pair<kotlin.String, kotlin.String>>
    ) {
        upstream.collect(
            RepeatPasswordPairFlowCollector(downstream = collector)
        )
    }
}
