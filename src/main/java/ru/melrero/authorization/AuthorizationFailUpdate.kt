/*
 * Marks an authorization task that is still in progress as failed with the stored exception. Any
 * other task state comes back unchanged, so a late failure cannot overwrite a finished task.
 */
package ru.melrero.authorization

import common.library.core.state.task.TaskState
import ru.melrero.api.overview.OverviewApi

internal class AuthorizationFailUpdate(
	private val exception: Exception
) : (
	TaskState<OverviewApi.AuthorizationResponse, AuthorizeRequestParams>
) -> TaskState<OverviewApi.AuthorizationResponse, AuthorizeRequestParams> {
	override fun invoke(
		state: TaskState<OverviewApi.AuthorizationResponse, AuthorizeRequestParams>
	): TaskState<OverviewApi.AuthorizationResponse, AuthorizeRequestParams> =
		if (state is TaskState.InProgress)
			state.fail(exception)
		else
			state
}
