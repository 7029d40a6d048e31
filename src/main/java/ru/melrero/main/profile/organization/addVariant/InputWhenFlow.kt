/*
 * On each collect, routes the source flow through a new InputWhenCollector, so downstream receives
 * only Input states.
 */
package ru.melrero.main.profile.organization.addVariant

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class InputWhenFlow(private val flow: Flow<Any?>) : Flow<Any?> {
	override suspend fun collect(collector: FlowCollector<Any?>) {
		flow.collect(InputWhenCollector(collector))
	}
}
