package ru.melrero.authorization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits true only while the state is a valid input form.
private class ValidityFlow(
	private val source: Flow<AuthorizationState>
) : Flow<Boolean> {
	/**
	 * Every upstream state yields exactly one value, and repeats are not filtered out.
	 */
	override suspend fun collect(collector: FlowCollector<Boolean>) {
		source
			.collect(object : FlowCollector<AuthorizationState> {
				override suspend fun emit(value: AuthorizationState) {
					// Any non-Input state, such as authentication in progress, counts as invalid.
					collector.emit(value is AuthorizationState.Input && value.isValid())
				}
			})
	}
}
