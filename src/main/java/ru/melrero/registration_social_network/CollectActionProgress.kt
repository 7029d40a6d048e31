package ru.melrero.registration_social_network

import common.library.core.coroutines.filterDefined
import common.library.core.variable.ScreenState
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun collectActionProgress(
    state: ScreenState,
    fragment: SocialNetworkRegistrationFragment,
) {
    // Consecutive equal task states are dropped and undefined ones skipped before reaching
    // ProgressCollector.
    UnsafeTransformFlow(
        state.observe()
            .mapState()
            .mapTaskState()
            .distinctUntilChanged()
            .filterDefined()
    ).collect(ProgressCollector<Any>(state, fragment))
}
