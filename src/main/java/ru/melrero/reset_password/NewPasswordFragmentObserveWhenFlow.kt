/*
 * Narrows an untyped stream to failed new-password states by collecting the source through
 * NewPasswordFragmentObserveWhenCollector, which discards everything else.
 */
package ru.melrero.reset_password

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NewPasswordFragmentObserveWhenFlow(
    private val flow: Flow<Any?>
) : Flow<NewPasswordState.Completed.Failed> {
    override suspend fun collect(collector: FlowCollector<NewPasswordState.Completed.Failed>) {
        flow.collect(NewPasswordFragmentObserveWhenCollector<Any?>(collector))
    }
}
