/*
 * An update function that moves an in-progress load state to failed with the stored error and
 * leaves any other state unchanged.
 */
package common.library.core.variable

import common.library.core.state.load.LoadDataByIdentityState

class LoadingFailUpdate(
    private val error: Throwable,
) : (Any?) -> Any? {

    override fun invoke(current: Any?): Any? {
        return when (current) {
            is LoadDataByIdentityState.InProgress<*, *> -> current.fail(error)
            else -> current
        }
    }
}
