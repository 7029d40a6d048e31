/*
 * Wraps a choice flow so that values reach the collector only while the fragment's initialSet flag
 * is false, checked by InitialChoiceCollector.
 */
package ru.melrero.main.profile.organization.addEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InitialChoiceFlow(
    private val flow: Flow<AddEventState.Choice>,
    private val fragment: AddEventFragment
) :
    Flow<AddEventState.Choice> {
    override suspend fun collect(collector: FlowCollector<AddEventState.Choice>) {
        flow.collect(InitialChoiceCollector(collector, fragment))
    }
}
