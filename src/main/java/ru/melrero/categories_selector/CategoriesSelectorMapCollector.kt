/*
 * Turns selector states into UI inputs. One collector emits an optional error message for each
 * DataLoading state. The other emits the driver-licence input of each Choice state.
 */
package ru.melrero.categories_selector

import arrow.core.Option
import arrow.core.toOption
import common.library.android.string.RString
import common.library.core.state.load.LoadDataPlainState
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.core.error.ErrorMessages
import common.library.android.input.InputElement

internal class CategoriesSelectorMapCollector(
    private val collector: FlowCollector<Option<RString>>
) : FlowCollector<CategoriesSelectorState.DataLoading> {

    override suspend fun emit(value: CategoriesSelectorState.DataLoading) {
        // Only an Idle.Failed load state supplies an error; any other load state passes null to
        // ofException.
        val option = ErrorMessages.ofException(
            (value.categoriesDataState as? LoadDataPlainState.Idle.Failed)?.error
        ).toOption()
        // Emits once per upstream value, even when the Option is empty.
        collector.emit(option)
    }
}

// Maps each incoming Choice state to its driver licence input.
class DriverLicenceMapCollector<T>(
    private val collector: FlowCollector<InputElement<Boolean>>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Every value must be a Choice; otherwise this cast throws ClassCastException.
        val state = value as CategoriesSelectorState.Choice
        collector.emit(state.hasDriverLicence)
    }
}
