/*
 * Renders the events section from the loadable events response, showing a shimmer while no data is
 * present and then the events as adapter items.
 */
package ru.melrero.main.profile.user

import common.library.android.widget.gone
import common.library.android.widget.isGoneVisible
import common.library.android.widget.visible
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.FlowCollector
import me.brabebex.replica.single.Loadable
import ru.melrero.api.global.ResponseMetaData
import ru.melrero.api.replica.processLoadable
import ru.melrero.domain.events.Event
import ru.melrero.main.organization.EventsAdapter

class EventsStateCollector(
    private val fragment: UserProfileFragment
) : FlowCollector<Loadable<ResponseMetaData<List<Event>>>> {

    override suspend fun emit(value: Loadable<ResponseMetaData<List<Event>>>) {
        value.processLoadable { _, data ->
            with(fragment.binding) {
                // With no data yet, show the shimmer placeholder and hide the events container.
                if (data == null) {
                    eventsShimmer.visible()
                    listOf(eventsContainer).forEach { it.gone() }
                } else {
                    eventsShimmer.gone()
                    // The container's visibility follows whether the list has items, but an empty
                    // response still reaches submitList below, so old items are cleared.
                    listOf(eventsContainer).forEach { it.isGoneVisible = data.data.isNotEmpty() }

                    // Each Event becomes one EventItem, so three events give a three-item list.
                    fragment.eventsAdapter.submitList(
                        persistentListOf<EventsAdapter.Item>().builder()
                            .apply { addAll(data.data.map { EventsAdapter.Item.EventItem(it) }) }
                            .build()
                    )
                }
            }

        }
    }
}
