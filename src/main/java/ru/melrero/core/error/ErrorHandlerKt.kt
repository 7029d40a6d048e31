/*
 * Turns an error into a message; it is null when ErrorHandler has already handled the error.
 */
package ru.melrero.core.error

import common.library.android.string.RString

fun ErrorHandler.wrap(error: Throwable): RString? =
    ErrorMessages.ofException(ofException(error))
