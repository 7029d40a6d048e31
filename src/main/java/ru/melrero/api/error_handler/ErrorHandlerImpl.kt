/*
 * Logs each reported exception, then either signals one of three event streams or shows a
 * user-visible message. handleError first skips a repeat of the same instance. It then checks
 * three known error values and, for HttpException, three status codes. Anything unmatched ends in
 * messageDisplay.
 */
package ru.melrero.api.error_handler

import common.library.android.message.MessageDisplay
import common.library.android.string.RString
import common.library.android.string.r
import common.library.api.errors.AccountDisabledException
import common.library.api.errors.UnauthorizedException
import common.library.api.errors.VacancyRequestDeniedByDateException
import common.library.core.HttpStatusCode
import common.library.core.logging.Logger
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import retrofit2.HttpException

class ErrorHandlerImpl(
    private val messageDisplay: MessageDisplay,
    private val logger: Logger,
) : ErrorHandler {
    /**
     * Holds only the previous exception's identity, so a sequence A, A handles A once, but A, B, A
     * handles A twice.
     */
    private var lastHandledException: Exception? = null

    /**
     * With no replay and one buffer slot that drops the oldest value, tryEmit never fails. An
     * event emitted with no collector is lost, and a burst reaching a slow collector keeps only
     * the newest.
     */
    private val _unauthorizedEventFlow = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    override val authorizationRequiredEventFlow = _unauthorizedEventFlow.asSharedFlow()

    private val _accountDisabledEventFlow = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    override val accountDisabledEventFlow = _accountDisabledEventFlow.asSharedFlow()

    private val _requestDeniedEventFlow = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    override val requestDeniedEventFlow = _requestDeniedEventFlow.asSharedFlow()

    override fun handleError(exception: Exception, customErrorMessage: RString?) {
        // Избегаем повторной обработки одной и той же ошибки
        if (lastHandledException === exception) return
        lastHandledException = exception

        // Only exceptions that pass the duplicate check are logged, and a null message logs as an
        // empty string.
        logger.error { exception.message.orEmpty() }

        when (exception) {
            // These branches compare by equality with these values; a match emits its event and
            // shows no message.
            UnauthorizedException -> _unauthorizedEventFlow.tryEmit(Unit)
            AccountDisabledException -> _accountDisabledEventFlow.tryEmit(Unit)
            VacancyRequestDeniedByDateException -> _requestDeniedEventFlow.tryEmit(Unit)
            else -> {
                if (exception is HttpException) {
                    val code = HttpStatusCode.of(exception.code())
                    // Only client-error codes are checked; each of the three matches emits and
                    // returns, and other codes fall through to the message.
                    if (code.isClientError()) {
                        when (code) {
                            HttpStatusCode.unauthorized401 -> {
                                _unauthorizedEventFlow.tryEmit(Unit)
                                return
                            }
                            HttpStatusCode.custom410 -> {
                                _accountDisabledEventFlow.tryEmit(Unit)
                                return
                            }
                            HttpStatusCode.custom523 -> {
                                _requestDeniedEventFlow.tryEmit(Unit)
                                return
                            }
                            else -> Unit
                        }
                    }
                }

                // The caller's text takes precedence; without it, the generic fallback text is
                // shown.
                if (customErrorMessage != null) {
                    messageDisplay.showMessage(customErrorMessage)
                } else {
                    messageDisplay.showMessage("Произошла ошибка".r)
                }
            }
        }
    }
}
