/*
 * Implements SearchAnalytics with a session id that starts as null.
 */
package ru.melrero.api.search

class SearchAnalyticsImpl : SearchAnalytics {

    override var currentSessionId: String? = null

    override fun trackSearch() {
        TODO("Not yet implemented")
    }

}
