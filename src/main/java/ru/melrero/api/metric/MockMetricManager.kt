/*
 * Implements the analytics contract by only writing debug log lines, so nothing is sent anywhere.
 */
package ru.melrero.api.metric

import common.library.core.logging.Logger
import ru.melrero.domain.UserId

internal class MockMetricManager(
    private val logger: Logger
) : MetricManager {
    override fun activate() {
        logger.debug { "activateMetric" }
    }

    override fun setupAnalytics(userId: UserId) {
        logger.debug { "setupAnalytics" }
    }

    override fun sendSimpleEvent(
        eventName: String,
        vararg params: Param
    ) {
        // Only the event name is logged, and any params are ignored.
        logger.debug { "sendSimpleEvent (value = '$eventName')" }
    }
}
