/*
 * Shows the loadable count of matching results on the submit button: a loader while loading, then
 * a label with the count.
 */
package ru.melrero.main.events.events_filter

import kotlinx.coroutines.flow.FlowCollector
import me.brabebex.replica.single.Loadable
import ru.melrero.R
import ru.melrero.api.replica.processLoadable

class SubmitButtonCollector(private val fragment: EventsFilterFragment) : FlowCollector<Loadable<Int>> {
    override suspend fun emit(value: Loadable<Int>) {
        value.processLoadable { isLoading, count ->
            if (isLoading) fragment.binding.filterSubmit.setLoaderVisible() else fragment.binding.filterSubmit.setLoaderGone()
            // Without a count, the button keeps its previous text.
            if (count == null)
                return@processLoadable
            // Zero gets the empty-results text rather than a count.
            if (count == 0)
                fragment.binding.filterSubmit.text = fragment.getString(R.string.organizations_search_empty_results)
            else fragment.binding.filterSubmit.text = fragment.getString(R.string.organizations_search_results, count)
        }
    }
}
