package ru.melrero.main.profile

import common.library.android.widget.isGoneVisible
import kotlinx.collections.immutable.PersistentList
import ru.melrero.domain.events.Event

/** Submits the favorites and toggles between the list and the empty view. */
internal class SubmitFavoriteEventsAction(private val fragment: FavoriteEventsFragment) {
    public suspend operator fun invoke(list: PersistentList<Event>) {
    fragment.adapter.submitList(list)
    // Exactly one of the list and the empty view is visible; an empty list shows only the empty
    // view.
    fragment.binding.profileFavoritesList.isGoneVisible = !list.isEmpty()
    fragment.binding.profileFavoritesEmpty.isGoneVisible = list.isEmpty()
    }
}
