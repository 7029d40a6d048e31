/*
 * Collects the adapter's age-restriction click flow with AgeRestrictionClickCollector, suspending
 * for as long as that flow keeps emitting.
 */
package ru.melrero.main.search.events.filter

internal suspend inline fun EventsSearchFilterFragment.collectAgeRestrictionClicks() {
    adapter.onAgeRestrictionClick.collect(
        collector = AgeRestrictionClickCollector(
            fragment = this@collectAgeRestrictionClicks
        )
    )
}
