/*
 * Wraps a flow of InProgress<User> states and, on every collect call, collects the source again
 * through an InProgressFilterCollector that wraps the downstream collector.
 */
package ru.melrero.main.profile.organization

import common.library.core.state.load.LoadDataPlainState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.profile.User

/**
 * A Flow that transforms LoadDataPlainState.InProgress<User> values
 */
class PlainLoadingTransformFlow(
    private val source: Flow<LoadDataPlainState.InProgress<User>>
) : Flow<LoadDataPlainState.InProgress<User>> {
    override suspend fun collect(collector: FlowCollector<LoadDataPlainState.InProgress<User>>) {
        source.collect(InProgressFilterCollector(collector))
    }
}
