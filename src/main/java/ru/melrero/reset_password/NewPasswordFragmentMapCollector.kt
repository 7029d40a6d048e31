/*
 * Maps each failed new-password state to an optional message for the downstream collector. A
 * present error first goes through the fragment's errorHandler, then ErrorMessages.ofException
 * builds the message, and toOption yields None when that result is null.
 */
package ru.melrero.reset_password

import arrow.core.Option
import arrow.core.toOption

import common.library.android.string.RString

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.core.error.ErrorMessages

class NewPasswordFragmentMapCollector(
    private val collector: FlowCollector<Option<RString>>,
    private val fragment: NewPasswordFragment
) : FlowCollector<NewPasswordState.Completed.Failed> {
    override suspend fun emit(value: NewPasswordState.Completed.Failed) {
        collector.emit(
            ErrorMessages.ofException(
                value.error?.let(fragment.errorHandler::ofException)
            )
                .toOption()
        )
    }
}
