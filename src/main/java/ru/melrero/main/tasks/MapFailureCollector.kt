/*
 * Turns each failed load state into an optional message. The error goes through the fragment's
 * error handler and then ErrorMessages, and a null result becomes None.
 */
package ru.melrero.main.tasks

import arrow.core.Option
import arrow.core.toOption

import common.library.android.string.RString
import common.library.core.state.load.LoadDataPlainState

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.core.error.ErrorMessages

class MapFailureCollector<T>(
    private val collector: FlowCollector<Option<RString>>,
    private val fragment: TasksFragment
) : FlowCollector<LoadDataPlainState.Idle.Failed<T>> {

    /**
     * Exactly one Option is emitted per failure. A null error still reaches
     * ErrorMessages::ofException as null.
     */
    override suspend fun emit(value: LoadDataPlainState.Idle.Failed<T>) =
        value.error?.let(fragment.errorHandler::ofException).let(ErrorMessages::ofException).toOption().let { collector.emit(it) }

}
