/*
 * Lets a flow of Int values be collected straight into the holder's onFindRecFriendClick, each
 * passed on unchanged.
 */
package ru.melrero.main.posts

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.posts.PostsAdapter.ViewHolder.RecommendedFriendsHolder

class FindRecFriendCollector(
  private val holder: RecommendedFriendsHolder
) : FlowCollector<Int> {

  override suspend fun emit(value: Int) {
    holder.onFindRecFriendClick.emit(value)
  }
}
