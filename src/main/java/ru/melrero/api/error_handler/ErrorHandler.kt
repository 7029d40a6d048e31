/*
 * One entry point receives failures, and three event streams signal authorization,
 * disabled-account and denied-request outcomes to observers.
 */
package ru.melrero.api.error_handler

import common.library.android.string.RString
import kotlinx.coroutines.flow.SharedFlow

interface ErrorHandler {
    fun handleError(exception: Exception, customErrorMessage: RString? = null)
    val authorizationRequiredEventFlow: SharedFlow<Unit>
    val accountDisabledEventFlow: SharedFlow<Unit>
    val requestDeniedEventFlow: SharedFlow<Unit>
}
