/*
 * Builds an update function that fails a load-by-selector state with a fixed error.
 */
package common.library.core.variable

import common.library.core.state.load.LoadDataBySelectorState

class FailStateUpdate<Data, Selector>(
    private val error: Throwable
) : (LoadDataBySelectorState<Data, Selector>) -> LoadDataBySelectorState<Data, Selector> {
    override fun invoke(state: LoadDataBySelectorState<Data, Selector>): LoadDataBySelectorState<Data, Selector> =
        if (state is LoadDataBySelectorState.InProgress) {
            state.fail(error)
        } else {
            // Any state other than InProgress is returned as it is, unchanged.
            state
        }
}
