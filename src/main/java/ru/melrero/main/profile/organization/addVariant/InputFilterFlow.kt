package ru.melrero.main.profile.organization.addVariant

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Every collect builds a fresh InitialNotSetCollector, so separate collections never share collector
 * state.
 */
private class InputFilterFlow(
	private val flow: Flow<Any?>,
	private val fragment: AddVariantFragment
) : Flow<AddVariantState.Input> {

	override suspend fun collect(collector: FlowCollector<AddVariantState.Input>) {
		flow.filterIsInstance<AddVariantState.Input>().collect(InitialNotSetCollector(collector, fragment))
	}
}
