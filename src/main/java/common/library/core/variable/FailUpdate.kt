package common.library.core.variable

import common.library.core.state.load.LoadDataPlainState

/** Update [state] with fail status and error */
internal class FailUpdate(private val error: Throwable) : (LoadDataPlainState) -> LoadDataPlainState {

  /**
   * Only an InProgress state takes the error; any other state returns unchanged.
   */
  override fun invoke(state: LoadDataPlainState): LoadDataPlainState = when (state) {
    is LoadDataPlainState.InProgress -> state.fail(error)
    else -> state
  }
}
