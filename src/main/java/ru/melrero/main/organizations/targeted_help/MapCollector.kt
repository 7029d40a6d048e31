/*
 * Turns each failed task state into an optional error message and forwards it one to one, so every
 * failure produces an emission, even one with no message.
 */
package ru.melrero.main.organizations.targeted_help

import arrow.core.Option
import arrow.core.toOption

import common.library.android.string.RString
import common.library.core.state.task.TaskActionState

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.core.error.ErrorMessages

class MapCollector(
    private val collector: FlowCollector<Option<RString>>,
    private val fragment: TargetedHelpOrganizationsFragment
) : FlowCollector<TaskActionState.Idle.Completed.Fail<*>> {

    // Maps a failed task to its error message.
    override suspend fun emit(
        value: TaskActionState.Idle.Completed.Fail<*>
    ) {
        // If error is null, the fragment's errorHandler is skipped and null goes to
        // ErrorMessages.ofException. A null message becomes None through toOption and is still
        // emitted.
        collector.emit(
            ErrorMessages.ofException(value.error?.let { fragment.errorHandler.ofException(it) }).toOption()
        )
    }
}
