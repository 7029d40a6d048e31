/*
 * Forwards only AddVariantState.Input values to the wrapped collector; every other value, null
 * included, is silently dropped.
 */
package ru.melrero.main.profile.organization.addVariant

import kotlinx.coroutines.flow.FlowCollector

internal class InputWhenCollector(private val collector: FlowCollector<Any?>) :
	FlowCollector<Any?> {
	override suspend fun emit(value: Any?) {
		when (value) {
			is AddVariantState.Input -> collector.emit(value)
		}
	}
}
