/*
 * Callable action that emits its post to the holder's onRemoveFriendClick once per invoke call.
 */
package ru.melrero.main.posts

import ru.melrero.domain.profile.posts.post.Post
import ru.melrero.main.posts.PostsAdapter.ViewHolder.PostViewHolder

class RemoveFriendPostAction(
  private val holder: PostViewHolder,
  private val post: Post,
) {

  suspend operator fun invoke() {
    holder.onRemoveFriendClick.emit(post)
  }
}
