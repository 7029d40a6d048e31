/*
 * Exposes the form-completeness check as a Boolean flow: each collect subscribes to the state
 * source anew and maps every state through InputWarningCollector.
 */
package ru.melrero.main.posts.createPost

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InputWarningFlow(
    private val source: Flow<CreatePostViewModel.State>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(InputWarningCollector(collector))
    }
}
