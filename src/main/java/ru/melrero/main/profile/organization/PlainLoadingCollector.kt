/*
 * Fetches the current user each time an InProgress<User> state arrives and writes the success or
 * failure into profileMeDataState. Both outcomes use the same guard, so a state that has left
 * Displaying, or whose profile load is no longer in progress, is returned unchanged.
 */
package ru.melrero.main.profile.organization

import common.library.android.string.rString
import common.library.core.state.load.LoadDataPlainState
import common.library.core.variable.ScreenState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.R
import ru.melrero.domain.profile.User

/**
 * Flow collector for plain loading state
 */
class PlainLoadingCollector(
    private val screen: ScreenState<ProfilePersonalOrganizationState>,
    private val fragment: ProfilePersonalOrganizationFragment
) : FlowCollector<LoadDataPlainState.InProgress<User>> {
    override suspend fun emit(value: LoadDataPlainState.InProgress<User>) {
        try {
            val result = fragment.dobroApi.profile().getUserMe()

            screen.agent.send { state ->
                if (state is ProfilePersonalOrganizationState.Displaying) {
                    state.copy(
                        profileMeDataState = state.profileMeDataState.let {
                            // Only an InProgress load is completed, so a load that has already
                            // finished keeps its value.
                            if (it is LoadDataPlainState.InProgress) it.success(result) else it
                        }
                    )
                } else {
                    state
                }
            }
        } catch (cause: CancellationException) {
            // Cancellation ends the load without touching the state
            return
        } catch (cause: Throwable) {
            // The failure is logged and shown as a generic message before the load is marked
            // failed with the cause.
            fragment.logger.warning(ProfileLoadFailureMessage)
            fragment.messageDisplay.showMessage(R.string.error_load_failed.rString)
            screen.agent.send { state ->
                if (state is ProfilePersonalOrganizationState.Displaying) {
                    state.copy(
                        profileMeDataState = state.profileMeDataState.let {
                            if (it is LoadDataPlainState.InProgress) it.fail(cause) else it
                        }
                    )
                } else {
                    state
                }
            }
        }
    }
}
