/*
 * Turns each Displaying state into an optional error message. The error from the first failed load
 * state goes through the fragment's error handler and ErrorMessages, and the outcome is emitted
 * downstream as an Option.
 */
package ru.melrero.main.profile.organization

import arrow.core.Option
import arrow.core.toOption

import common.library.android.string.RString
import common.library.core.state.load.LoadDataPlainState

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.core.error.ErrorMessages

internal class MapCollector(private val collector: FlowCollector<Option<RString>>,private val fragment: ProfilePersonalOrganizationFragment) : FlowCollector<ProfilePersonalOrganizationState.Displaying?> {
    override suspend fun emit(value: ProfilePersonalOrganizationState.Displaying?) {
        // The value must be a non-null Displaying, because a null reaching this line makes the
        // cast throw.
        val displaying = value as ProfilePersonalOrganizationState.Displaying

        // toOption turns a null message into None and a non-null one into Some.
        val result = ErrorMessages.ofException(
            when {
                // A profile data failure takes priority, so the organization state is checked only
                // when the profile data did not fail. A Failed state with a null error gives null
                // here.
                displaying.profileMeDataState is LoadDataPlainState.Idle.Failed ->
                    displaying.profileMeDataState.error?.let(fragment.errorHandler::ofException)
                displaying.profileMeOrganizationDataState is LoadDataPlainState.Idle.Failed ->
                    displaying.profileMeOrganizationDataState.error?.let(fragment.errorHandler::ofException)
                else -> null
            }
        ).toOption()

        collector.emit(result)
    }
}
