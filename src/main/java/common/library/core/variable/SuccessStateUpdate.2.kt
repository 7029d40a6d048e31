package common.library.core.variable

import common.library.core.state.load.LoadDataBySelectorState

class SuccessStateUpdate(
    private val result: Any?
) : (LoadDataBySelectorState) -> LoadDataBySelectorState {

    /**
     * Only InProgress can succeed; any other state is returned unchanged, so a finished state is
     * never overwritten.
     */
    override fun invoke(state: LoadDataBySelectorState): LoadDataBySelectorState =
        if (state is LoadDataBySelectorState.InProgress) {
            state.success(result)
        } else {
            state
        }
}
