/*
 * Turns each Processing screen state into an optional error message for display and passes it
 * downstream. A state whose isActive is false yields None. Otherwise a failed activity report load
 * yields a message, and any other state yields None.
 */
package ru.melrero.main.profile

import arrow.core.Option
import arrow.core.toOption

import common.library.android.string.RString
import common.library.core.state.load.LoadDataByIdentityState

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.core.error.ErrorMessages

internal class VolunteerBookMappedProcessingCollector<T>(
    private val collector: FlowCollector<Option<RString>>,
    private val fragment: VolunteerBookFragment
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // This cast throws on anything that is not Processing, so the upstream must already be
        // filtered, for example by VolunteerBookProcessingFlow.
        val processing = value as VolunteerBookState.Processing
        // An explicitly inactive processing state carries no error message
        val option = if (processing.isActive == false) {
            null.toOption()
        } else {
            val state = processing.activityReportDataState
            // Only a Failed state with a non-null error goes through the fragment's errorHandler.
            // Every other case passes null to ErrorMessages.ofException, and toOption turns a null
            // result into None.
            ErrorMessages.ofException(
                if (state is LoadDataByIdentityState.Idle.Failed) {
                    state.error?.let(fragment.errorHandler::ofException)
                } else {
                    null
                }
            ).toOption()
        }
        collector.emit(option)
    }
}
