package ru.melrero.main.profile

import common.library.android.widget.isGoneVisible
import kotlinx.collections.immutable.PersistentList
import ru.melrero.domain.events.Event

/** Submits the favorites and toggles between the list and the empty view. */
internal class SubmitFavoriteEventsAction(private val `this$0_LNp`: FavoriteEventsFragment) {
    public suspend operator fun invoke(list: PersistentList<Event>) {
    list.let { `this$0_LNp`.adapter.submitList(list) }
    // Exactly one of the list and the empty view is visible; an empty list shows only the empty
    // view.
    `this$0_LNp`.binding.profileFavoritesList.isGoneVisible = !list.isEmpty()
    `this$0_LNp`.binding.profileFavoritesEmpty.isGoneVisible = list.isEmpty()
    }
}
