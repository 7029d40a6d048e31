/*
 * Decides on each call whether to inject a test failure for a named stream according to an
 * ErrorMode, and throws a DebugException when it does. State lives in the companion, so stream
 * counters are shared by every caller and persist between calls. debugErrors returns its value
 * unchanged unless a failure is chosen.
 */
package common.library.android.debug

import common.library.android.debug.DebugApiConfig.ErrorMode
import common.library.core.debug.DebugException
import common.library.core.logging.Logger
import common.library.core.math.divisibleBy
import kotlin.random.Random

abstract class DebugApi(val config: DebugApiConfig, val logger: Logger) {

    companion object {

        private val errorRandom = Random

        private var errorCounter = mutableMapOf<String, Int>()

        fun shouldThrowDebugError(
            streamId: String,
            errorMode: ErrorMode
        ): Boolean = when (errorMode) {
            is ErrorMode.None -> false
            is ErrorMode.Everytime -> true
            is ErrorMode.Every -> {
                // Counting starts at 1 for an unseen stream, so with n = 3 the calls see counts 1,
                // 2, 3 and the third one throws.
                val count = errorCounter[streamId] ?: 1
                errorCounter[streamId] = count + 1
                // Throws on every call whose count is divisibleBy n.
                count divisibleBy errorMode.n
            }
            is ErrorMode.Random ->
                errorRandom.nextDouble(0.0, 100.0) < errorMode.chance.value.toDouble()
        }

        fun <Upstream> debugErrors(
            streamId: String,
            errorMode: ErrorMode,
            value: Upstream
        ): Upstream {
            if (shouldThrowDebugError(streamId, errorMode)) {
                testError(streamId)
            }
            return value
        }

        private fun testError(streamId: String): Nothing {
            throw DebugException("Test error. Request: $streamId.")
        }
    }
}
