/*
 * Transforms a state for an agent update: an Input state gets the stored event through inputEvent,
 * and any other state is returned as is.
 */
package ru.melrero.main.profile.organization.addVariant

import ru.melrero.domain.events.EventDetails

private class SendWhenInputEvent(private val event: EventDetails) :
	suspend (Any?) -> Any? {
	override suspend fun invoke(state: Any?): Any? = when (state) {
		is AddVariantState.Input -> state.inputEvent(event)
		else -> state
	}
}
