/*
 * Callable action that emits its volunteer User to the holder's onVolunteerClick each time it is
 * invoked.
 */
package ru.melrero.main.posts

import ru.melrero.domain.profile.User
import ru.melrero.main.posts.PostsAdapter.ViewHolder.PostViewHolder

class VolunteerClickAction(
  private val holder: PostViewHolder,
  private val volunteer: User,
) {

  suspend operator fun invoke() {
    holder.onVolunteerClick.emit(volunteer)
  }
}
