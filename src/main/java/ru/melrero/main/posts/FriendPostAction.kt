/*
 * Callable action that sends a post to the holder's add-friend or accept-friend target, chosen by
 * the item's friend status.
 */
package ru.melrero.main.posts

import ru.melrero.domain.profile.User
import ru.melrero.domain.profile.posts.post.Post
import ru.melrero.main.posts.PostsAdapter.Item.PostItem
import ru.melrero.main.posts.PostsAdapter.ViewHolder.PostViewHolder

class FriendPostAction(
  private val item: PostItem,
  private val holder: PostViewHolder,
  private val post: Post,
) {

  suspend operator fun invoke() {
    // Only NotFriends leads to add; any other status leads to accept.
    if (item.friendStatus == User.FriendStatus.NotFriends) {
      holder.onAddFriendClick.emit(post)
    } else {
      holder.onAcceptFriendClick.emit(post)
    }
  }
}
