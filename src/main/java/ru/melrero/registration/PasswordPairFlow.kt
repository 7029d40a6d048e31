/*
 * Cold flow that turns each State from upstream into a (password, passwordRepeat) pair. Every
 * collect starts a new upstream collection through PasswordPairFlowCollector.
 */
package ru.melrero.registration

class PasswordPairFlow(
    private val upstream: kotlinx.coroutines.flow.Flow<RegistrationViewModel.State>
) : kotlinx.coroutines.flow.Flow<kotlin.Pair<kotlin.String, kotlin.String>> {
    override suspend fun collect(
        collector: kotlinx.coroutines.flow.FlowCollector<kotlin.Pair<kotlin.String, kotlin.String>>
    ) {
        upstream.collect(
            PasswordPairFlowCollector(downstream = collector)
        )
    }
}
