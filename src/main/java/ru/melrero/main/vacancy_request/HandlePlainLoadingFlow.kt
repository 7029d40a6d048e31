/*
 * Returns a coroutine block that watches the screen state and, each time the loading state's
 * profile request turns to in progress, fetches the current user through the fragment's API. The
 * result or error is written back through agent.send with a transform that changes the state only
 * while it is still the loading variant and the request is still in progress. Otherwise the state
 * is returned as it stands. On failure, a warning is logged and an error message shown before the
 * request is marked failed.
 */
package ru.melrero.main.vacancy_request

import common.library.android.string.rString
import common.library.core.state.load.LoadDataPlainState
import common.library.core.variable.ScreenState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import ru.melrero.R
import ru.melrero.domain.profile.User
import ru.melrero.main.vacancy_request.states.VacancyRequestState

internal fun ScreenState<VacancyRequestState>.handlePlainLoadingFlow(
    fragment: VacancyRequestFragment
): suspend CoroutineScope.() -> Unit = {
    observe()
        .map { it as? VacancyRequestState.VacancyRequestLoading }
        .map { it?.profileMeDataState }
        .distinctUntilChanged()
        .filterNotNull()
        .filterIsInstance<LoadDataPlainState.InProgress<User>>()
        .collect {
            try {
                val me = fragment.api.profile().getUserMe()
                agent.send {
                    // The state may have changed while getUserMe was suspended, so the variant and
                    // progress checks are made again inside the transform.
                    if (it is VacancyRequestState.VacancyRequestLoading) {
                        it.copy(
                            profileMeDataState = it.profileMeDataState.let { state ->
                                if (state is LoadDataPlainState.InProgress) {
                                    state.success(me)
                                } else {
                                    state
                                }
                            }
                        )
                    } else {
                        it
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation is ignored, the state stays in progress
            } catch (e: Throwable) {
                fragment.logger.warning(MyProfileLoadFailedMessage)
                fragment.messageDisplay.showMessage(R.string.error_load_failed.rString)
                // The error is logged and shown to the user before the state is updated.
                agent.send {
                    if (it is VacancyRequestState.VacancyRequestLoading) {
                        it.copy(
                            profileMeDataState = it.profileMeDataState.let { state ->
                                if (state is LoadDataPlainState.InProgress) {
                                    state.fail(e)
                                } else {
                                    state
                                }
                            }
                        )
                    } else {
                        it
                    }
                }
            }
        }
}
