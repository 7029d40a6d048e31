/*
 * Shows a present message through the fragment's message display by unwrapping the Some, so there
 * is no empty case to handle.
 */
package ru.melrero.main.vacancy_request

import arrow.core.Some

import common.library.android.string.RString

internal class VacancyRequestMessageShower(
    private val fragment: VacancyRequestFragment
) : suspend (Some<RString>) -> Unit {

    override suspend fun invoke(message: Some<RString>) =
        fragment.messageDisplay.showMessage(message.t)
}
