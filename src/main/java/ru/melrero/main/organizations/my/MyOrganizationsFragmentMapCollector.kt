/*
 * Turns a failed task state into an optional display message. The collector casts the value to
 * Fail, maps its error through the fragment's errorHandler and ErrorMessages, and emits the result
 * as an Option.
 */
package ru.melrero.main.organizations.my

import arrow.core.Option
import arrow.core.toOption
import common.library.android.string.RString
import common.library.core.state.task.TaskActionState
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.core.error.ErrorMessages

class MyOrganizationsFragmentMapCollector<T>(
    private val downstream: FlowCollector<Option<RString>>,
    private val fragment: MyOrganizationsFragment,
) : FlowCollector<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        // The target type is concrete, so a value that is not a Fail state, or is null, throws
        // ClassCastException; upstream must already be filtered to Fail states.
        val state = value as TaskActionState.Idle.Completed.Fail<*>
        // A null error skips errorHandler and passes null on, and toOption maps a null result to
        // None and anything else to Some.
        val error = state.error?.let { fragment.errorHandler.ofException(it) }.let(ErrorMessages::ofException).toOption()
        downstream.emit(error)
    }
}
