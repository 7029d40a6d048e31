/*
 * When invoked with a Some value, shows the error text it holds through the fragment's message
 * display.
 */
package ru.melrero.main.profile

import arrow.core.Some

import common.library.android.string.RString

internal class FavoritesFailureMessageHandler(
	private val fragment: VacancyFavoritesFragment,
) : suspend (Some<RString>) -> Unit {

	override suspend operator fun invoke(some: Some<RString>) {
		fragment.messageDisplay.showMessage(some.t)
	}
}
