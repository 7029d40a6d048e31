/*
 * Maps every posts-container click event to ClickType.MyPosts and forwards it downstream.
 */
package ru.melrero.main.profile.personal

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.profile.personal.PersonalProfileFragment.ClickType

internal class PostsClickCollector(
  private val collector: FlowCollector<ClickType>
) : FlowCollector<ClickEvent> {

  override suspend fun emit(value: ClickEvent) {
    // The event's contents are ignored; only its arrival matters.
    collector.emit(ClickType.MyPosts)
  }
}
