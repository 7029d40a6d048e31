/*
 * Turns each failed load state into an optional error message. The state's error, if there is one,
 * goes through the fragment's error handler and then ErrorMessages. toOption then makes a null
 * result None and any other result Some for the downstream collector.
 */
package ru.melrero.organization_selector

import arrow.core.Option
import arrow.core.toOption

import common.library.android.string.RString
import common.library.core.state.load.LoadDataBySelectorState

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.core.error.ErrorMessages

class FailedErrorOptionCollector<T, S>(
    private val downstream: FlowCollector<Option<RString>>,
    private val fragment: OrganizationSelectorFragment,
) : FlowCollector<LoadDataBySelectorState<T, S>> {
    override suspend fun emit(value: LoadDataBySelectorState<T, S>) {
        // Precondition: the upstream must send only Failed states, because any other state makes
        // this cast throw ClassCastException.
        val failedState = value as LoadDataBySelectorState.Idle.Failed<T, S>
        downstream.emit(
            ErrorMessages.ofException(
                failedState.error?.let { fragment.errorHandler.ofException(it) }
            ).toOption()
        )
    }
}
