/*
 * Maps each failed load state to an optional error message. The exception passes through the
 * fragment's error handler and then ErrorMessages, and a null message is emitted as None.
 */
package ru.melrero.address_selector

import arrow.core.Option
import arrow.core.toOption

import common.library.android.string.RString
import common.library.core.state.load.LoadDataBySelectorState

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.core.error.ErrorMessages

internal class OnViewCreatedMapCollector(
    private val collector: FlowCollector<Option<RString>>,
    private val fragment: AddressSelectorFragment,
) : FlowCollector<LoadDataBySelectorState.Idle<*, *>> {

    override suspend fun emit(value: LoadDataBySelectorState.Idle<*, *>) {
        // Only Failed states may arrive here; any other Idle state throws ClassCastException.
        value as LoadDataBySelectorState.Idle.Failed<*, *>
        collector.emit(
            value.error
                ?.let(fragment.errorHandler::ofException)
                .let(ErrorMessages::ofException)
                .toOption(),
        )
    }

}
