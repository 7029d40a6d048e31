package common.library.core.variable

import common.library.core.state.load.LoadDataPlainState

/** Update [state] with success status and result */
internal class SuccessUpdate(private val result: Any?) : (LoadDataPlainState) -> LoadDataPlainState {

  /**
   * Only an InProgress state takes the result; any other state returns unchanged.
   */
  override fun invoke(state: LoadDataPlainState): LoadDataPlainState = when (state) {
    is LoadDataPlainState.InProgress -> state.success(result)
    else -> state
  }
}
