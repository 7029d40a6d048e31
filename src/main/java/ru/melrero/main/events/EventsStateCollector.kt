/*
 * Draws each paged events state onto the fragment's views. processLoadable splits the state into a
 * loading flag and optional data. The loading flag drives the swipe-refresh spinner. When data is
 * present, the recycler replaces the skeleton shimmer and the adapter gets the new events list.
 */
package ru.melrero.main.events

import common.library.android.widget.isGoneVisible
import ru.melrero.api.replica.processLoadable
import ru.melrero.core.setShimmerAnimated

import kotlinx.coroutines.flow.FlowCollector

import me.brabebex.replica.paged.Paged

import ru.melrero.domain.events.EventsListData

internal class EventsStateCollector(private val fragment: EventsFragment) :
    FlowCollector<Paged<EventsListData>> {

    override suspend fun emit(value: Paged<EventsListData>) {
        value.processLoadable { isLoading, data ->
            fragment.swipeRefreshLayout.isRefreshing = isLoading
            // With no data yet, none of the skeleton, recycler or adapter changes, so only the
            // spinner reflects progress.
            if (data != null) {
                fragment.binding.eventsRecycler.isGoneVisible = true
                fragment.binding.skeleton.eventsSkeletonShimmer.isGoneVisible = false
                fragment.binding.skeleton.eventsSkeletonShimmer.setShimmerAnimated(false)
                fragment.adapter.submitList(data.events)
            }
        }
    }
}
