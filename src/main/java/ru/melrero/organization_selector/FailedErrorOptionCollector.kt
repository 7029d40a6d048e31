package ru.melrero.organization_selector

import arrow.core.Option
import arrow.core.toOption

import common.library.android.string.RString
import common.library.core.state.load.LoadDataBySelectorState

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.core.error.ErrorMessages

class FailedErrorOptionCollector<T>(
    private val downstream: FlowCollector<Option<RString>>,
    private val fragment: OrganizationSelectorFragment,
) : FlowCollector<LoadDataBySelectorState<T>> {
    override suspend fun emit(value: LoadDataBySelectorState<T>) {
        // This cast throws ClassCastException for any state other than Idle.Failed, so upstream
        // must already hold only Failed states.
        val failedState = value as LoadDataBySelectorState.Idle.Failed
        // toOption yields None when the mapped message is null, otherwise Some.
        downstream.emit(
            ErrorMessages.ofException(
                fragment.errorHandler.ofException(failedState.error)
            ).toOption()
        )
    }
}
