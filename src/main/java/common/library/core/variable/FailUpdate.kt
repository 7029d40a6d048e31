/*
 * Builds a state update that fails in-progress plain loads with one stored error.
 */
package common.library.core.variable

import common.library.core.state.load.LoadDataPlainState

/** Update [state] with fail status and error */
@Suppress("UNCHECKED_CAST")
internal class FailUpdate<Data>(private val error: Throwable) : (LoadDataPlainState<Data>) -> LoadDataPlainState<Data> {
  /**
   * Only InProgress states can fail; every other state is returned unchanged.
   */
  override fun invoke(state: LoadDataPlainState<Data>): LoadDataPlainState<Data> = when (state) {
    is LoadDataPlainState.InProgress -> state.fail(error)
    else -> state
  }
}
