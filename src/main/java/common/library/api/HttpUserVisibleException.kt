/*
 * An IOException that carries an optional error description along with its cause.
 */
package common.library.api

import java.io.IOException

class HttpUserVisibleException(
    val errorDescription: String?,
    cause: Throwable,
) : IOException(cause) {

}
