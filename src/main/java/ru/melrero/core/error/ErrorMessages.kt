/*
 * Maps an exception to a user-facing string resource, or to null when nothing should be shown.
 * ofException walks the cause chain of plain RuntimeExceptions until it meets a type it
 * recognises.
 */
package ru.melrero.core.error

import common.library.android.string.RString
import common.library.android.string.r
import common.library.android.string.rString
import common.library.api.HttpUserInvisibleException
import common.library.api.HttpUserVisibleException
import common.library.api.errors.UnauthorizedException
import common.library.core.debug.DebugException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import ru.melrero.R
import ru.melrero.api.NoAccessException

object ErrorMessages {

    fun ofException(error: Throwable?): RString? {
        var current = error
        // Branches are tested in order, so UserVisibleException and CancellationException, both
        // RuntimeExceptions, match their own branches before the generic branch can unwrap them.
        // E.g. a RuntimeException wrapping an UnknownHostException yields the connection message
        // on the second pass, and one with no cause yields the unknown-error message.
        while (true) {
            when (current) {
                is UnknownHostException, is SocketTimeoutException, is ConnectException ->
                    return R.string.error_connection_failed_variant.rString
                null -> return null
                is UnauthorizedException -> return null
                is HttpUserInvisibleException -> return null
                is CancellationException -> return null
                is InterruptedException -> return null
                is NoAccessException -> return R.string.error_no_access.rString
                is HttpUserVisibleException -> return current.errorDescription?.let {
                    // A null description, or one that converts to null, falls back to the
                    // unknown-error text.
                    it.r ?: R.string.error_unknown.rString
                } ?: R.string.error_unknown.rString
                is UserVisibleException -> return current.errorDescription
                is DebugException -> return current.message.orEmpty().r
                is RuntimeException ->
                    current = current.cause ?: return R.string.error_unknown.rString
                else -> return R.string.error_unknown.rString
            }
        }
    }

}
