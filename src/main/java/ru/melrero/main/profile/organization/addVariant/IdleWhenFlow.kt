/*
 * On each collect, routes the source flow through a new IdleWhenCollector, so downstream receives
 * only Idle states.
 */
package ru.melrero.main.profile.organization.addVariant

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IdleWhenFlow(private val flow: Flow<Any?>) : Flow<Any?> {
	override suspend fun collect(collector: FlowCollector<Any?>) {
		flow.collect(IdleWhenCollector(collector))
	}
}
