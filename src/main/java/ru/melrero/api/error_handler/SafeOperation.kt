package ru.melrero.api.error_handler

import common.library.android.string.RString
import common.library.core.logging.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
* Безопасно запускает корутину с обработкой ошибок и завершения операции.
*
* @param dispatcher диспетчер, в котором выполняется корутина (например, [Dispatchers.IO]).
* @param logger Если передан — все исключения логируются этим [Logger].
* @param logProvider функция, возвращающая пользовательское сообщение для логгера при ошибке.
* @param onError Если передан — вызывается при возникновении любого исключения (кроме отмены).
* @param onFinally Если передан — вызывается всегда после завершения блока (успешно, с ошибкой или отменой).
* @param block Корутина, которая будет выполнена.
*
* Автоматически игнорирует [CancellationException], не вызывая `onError`.
*/
fun CoroutineScope.safeLaunch(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    logger: Logger? = null,
    logProvider: () -> String = { "" },
    onError: ((Exception) -> Unit)? = null,
    onFinally: (() -> Unit)? = null,
    block: suspend () -> Unit,
): Job {
    return launch(dispatcher) {
        // Cancellation is swallowed, so nothing is rethrown and onError never sees it.
        try {
            block()
        } catch (_: CancellationException) {
            // Корутина отменена — ничего не делаем.
        } catch (e: Exception) {
            // Only Exception is caught; an Error skips logging and onError, but onFinally still
            // runs. Logging comes first, so the warning is written even if onError throws.
            logger?.warning(e, logProvider)
            onError?.invoke(e)
        } finally {
            // Runs on the given dispatcher after any catch branch; if onError threw, that
            // exception still fails the job afterwards.
            onFinally?.invoke()
        }
    }
}

/**
 * Безопасно запускает корутину с обработкой ошибок и завершения операции.
 *
 * @param dispatcher диспетчер, в котором выполняется корутина (например, [Dispatchers.IO]).
 * @param errorHandler обработчик, которому передаются все исключения (кроме отмены).
 * @param customErrorMessage кастомное сообщение, отображаемое пользователю.
 * @param onFinally Если передан — вызывается всегда после завершения блока (успешно, с ошибкой или отменой).
 * @param block Корутина, которая будет выполнена.
 */
fun CoroutineScope.safeLaunch(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    errorHandler: ErrorHandler,
    customErrorMessage: RString? = null,
    onFinally: (() -> Unit)? = null,
    block: suspend () -> Unit,
): Job {
    return launch(dispatcher) {
        try {
            block()
        } catch (_: CancellationException) {
            // Корутина отменена — ничего не делаем.
        } catch (e: Exception) {
            // ErrorHandlerImpl ignores the call when it gets the same exception instance it
            // handled last.
            errorHandler.handleError(e, customErrorMessage)
        } finally {
            onFinally?.invoke()
        }
    }
}

/**
 * Безопасно выполняет блок кода с перехватом исключений.
 *
 * @param logger Если передан — все исключения логируются этим [Logger].
 * @param logProvider функция, возвращающая пользовательское сообщение для логгера при ошибке.
 * @param onCancelled не вызывается; [CancellationException] молча поглощается.
 * @param onError Если передан — вызывается при возникновении любого исключения (кроме отмены).
 * @param onFinally Если передан — вызывается всегда после завершения блока (успешно, с ошибкой или отменой).
 * @param block Блок кода, который будет выполнен.
 */
suspend fun safeRun(
    logger: Logger? = null,
    logProvider: () -> String = { "" },
    onCancelled: (() -> Unit)? = null,
    onError: ((Exception) -> Unit)? = null,
    onFinally: (() -> Unit)? = null,
    block: suspend () -> Unit,
) {
    // Because cancellation is swallowed here, the caller resumes after safeRun and keeps running
    // until its next cancellable suspension.
    try {
        block()
    } catch (_: CancellationException) {
        // Корутина отменена — ничего не делаем.
    } catch (e: Exception) {
        logger?.warning(e, logProvider)
        onError?.invoke(e)
    } finally {
        onFinally?.invoke()
    }
}
