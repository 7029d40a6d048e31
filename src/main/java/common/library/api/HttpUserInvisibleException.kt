/*
 * An unchecked wrapper that keeps a Retrofit HTTP error as its cause.
 */
package common.library.api

import retrofit2.HttpException

class HttpUserInvisibleException(
    cause: HttpException,
) : RuntimeException(cause) {

}
