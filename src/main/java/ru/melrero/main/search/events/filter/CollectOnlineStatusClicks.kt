/*
 * Collects the adapter's online-type click flow with OnlineStatusCollector, suspending while that
 * flow stays active.
 */
package ru.melrero.main.search.events.filter

internal suspend inline fun EventsSearchFilterFragment.collectOnlineStatusClicks() {
    adapter.onOnlineTypeClick.collect(
        collector = OnlineStatusCollector(
            fragment = this@collectOnlineStatusClicks
        )
    )
}
