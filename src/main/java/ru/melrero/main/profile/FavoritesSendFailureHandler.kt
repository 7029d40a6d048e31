/*
 * Reacts to a failure by sending a state update through the fragment's agent. A Processing state
 * is replaced by the result of handleAnyFailed(), and any other state is returned as it is.
 */
package ru.melrero.main.profile

import arrow.core.Option

import common.library.android.string.RString

internal class FavoritesSendFailureHandler(
	private val fragment: VacancyFavoritesFragment,
) : suspend (Option<RString>) -> Unit {

	override suspend fun invoke(optionError: Option<RString>) {
		fragment.state.agent.send { state ->
			if (state is VacancyFavoritesState.Processing) state.handleAnyFailed() else state
		}
	}
}
