/*
 * Declares a search tracker whose nullable session id callers can both read and overwrite.
 */
package ru.melrero.api.search

interface SearchAnalytics {
    var currentSessionId: String?
    fun trackSearch()
}
