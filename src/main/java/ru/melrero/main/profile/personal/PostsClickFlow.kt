/*
 * Wraps a click-event flow so that collectors receive ClickType.MyPosts for each event.
 */
package ru.melrero.main.profile.personal

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.profile.personal.PersonalProfileFragment.ClickType

internal class PostsClickFlow(
  private val flow: Flow<ClickEvent>
) : Flow<ClickType> {

  override suspend fun collect(collector: FlowCollector<ClickType>) {
    // Each collect call starts a fresh collection of the source flow.
    flow.collect(PostsClickCollector(collector))
  }
}
