/*
 * Observes the screen state for registration task progress, skipping consecutive equal values.
 * Each in-progress step goes to ProgressCollector, which runs the request and writes the outcome
 * back into the same state.
 */
package ru.melrero.registration_social_network

import common.library.core.coroutines.filterDefined
import common.library.core.variable.ScreenState
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun collectActionProgress(
    state: ScreenState<SocialNetworkRegistrationState>,
    fragment: SocialNetworkRegistrationFragment,
) {
    UnsafeTransformFlow(
        RegistrationTaskOptionFlow(RegistrationStateFlow(state.observe()))
            .distinctUntilChanged()
            .filterDefined()
    ).collect(InProgressFilter(ProgressCollector<Any>(state, fragment)))
}
