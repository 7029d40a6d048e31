/*
 * Collects the submit button's click flow with SubmitClickCollector, suspending the caller until
 * that flow completes.
 */
package ru.melrero.main.search.events.filter

import common.library.android.widget.onClick

internal suspend inline fun EventsSearchFilterFragment.collectSubmitClicks() {
    binding.filterSubmit.onClick.collect(
        collector = SubmitClickCollector(
            fragment = this@collectSubmitClicks
        )
    )
}
