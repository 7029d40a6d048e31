/*
 * Adapts any source flow into a Boolean reloading flow by routing each collection through
 * VolunteerBookReloadingCollector.
 */
package ru.melrero.main.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VolunteerBookReloadingFlow(
    private val source: Flow<Any?>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(VolunteerBookReloadingCollector(collector))
    }
}
