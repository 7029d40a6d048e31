/*
 * Analytics contract: activate, bind a user, then report named events with optional parameters.
 */
package ru.melrero.api.metric

import ru.melrero.domain.UserId

interface MetricManager {
    fun activate()
    fun setupAnalytics(userId: UserId)
    fun sendSimpleEvent(eventName: String, vararg params: Param = emptyArray())
}
