/*
 * Lets a flow of RecommendedFriend values be collected straight into the holder's
 * onAddFriendClick.
 */
package ru.melrero.main.posts

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.profile.RecommendedFriend
import ru.melrero.main.posts.PostsAdapter.ViewHolder.RecommendedFriendsHolder

class AddFriendCollector(
  private val holder: RecommendedFriendsHolder,
) : FlowCollector<RecommendedFriend> {

  /**
   * Passes each value on unchanged, with no filtering.
   */
  override suspend fun emit(value: RecommendedFriend) {
    holder.onAddFriendClick.emit(value)
  }
}
