/*
 * Wraps a flow of displaying states so that each collector sees only loaded or reloading states,
 * by routing collection through LoadedDisplayingCollector.
 */
package ru.melrero.main.profile.organization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadedDisplayingFlow<T : ProfilePersonalOrganizationState.Displaying>(
    private val flow: Flow<T>
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        flow.collect(
            LoadedDisplayingCollector(collector)
        )
    }
}
