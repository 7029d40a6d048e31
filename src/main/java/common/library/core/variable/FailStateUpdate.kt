package common.library.core.variable

import common.library.core.state.load.LoadDataBySelectorState

class FailStateUpdate(
    private val error: Throwable
) : (LoadDataBySelectorState) -> LoadDataBySelectorState {

    /**
     * Only InProgress can fail; any other state is returned unchanged, so a finished state is
     * never overwritten.
     */
    override fun invoke(state: LoadDataBySelectorState): LoadDataBySelectorState =
        if (state is LoadDataBySelectorState.InProgress) {
            state.fail(error)
        } else {
            state
        }
}
