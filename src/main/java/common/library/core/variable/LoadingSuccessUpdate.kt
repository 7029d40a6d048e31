/*
 * An update function that completes an in-progress load state with the stored result through
 * success and leaves any other state unchanged.
 */
package common.library.core.variable

import common.library.core.state.load.LoadDataByIdentityState

class LoadingSuccessUpdate(
    private val result: Any?,
) : (Any?) -> Any? {

    override fun invoke(current: Any?): Any? {
        return when (current) {
            is LoadDataByIdentityState.InProgress<*, *> -> (current as LoadDataByIdentityState.InProgress<Any?, Any?>).success(result)
            else -> current
        }
    }
}
