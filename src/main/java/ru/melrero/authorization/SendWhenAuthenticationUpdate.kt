/*
 * Completes an in-progress Authentication task successfully with the stored response. Any other
 * state, or a task no longer in progress, is returned unchanged.
 */
package ru.melrero.authorization

import common.library.core.state.task.TaskState
import ru.melrero.api.overview.OverviewApi

private class SendWhenAuthenticationUpdate(
	private val result: OverviewApi.AuthorizationResponse
) : (
	Any?
) -> Any? {
	override fun invoke(
		state: Any?
	): Any? =
		when (state) {
			is AuthorizationState.Authentication ->
				state.updateTask { taskState ->
					when (taskState) {
						is TaskState.InProgress ->
							taskState.success(result)
						else ->
							taskState
					}
				}

			else ->
				state
		}
}
