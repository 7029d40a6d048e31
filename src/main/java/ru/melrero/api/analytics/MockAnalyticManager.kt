/*
 * Implements the analytics interface by writing each event name and id to the debug log, sending
 * nothing elsewhere.
 */
package ru.melrero.api.analytics

import common.library.core.logging.Logger

class MockAnalyticManager(
    private val logger: Logger
): AnalyticManager {
    override fun sendSimpleEvent(name: String) {
        logger.debug { "sendSimpleEvent (name = '$name')" }
    }

    override fun sendEventWithId(name: String, param: Any?) {
        logger.debug { "sendEventWithId (name = '$name' id = '$param')" }
    }
}
