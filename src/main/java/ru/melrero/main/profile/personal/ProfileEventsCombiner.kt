/*
 * Pairs the data of an events response with the data of a user profile, dropping load status, in
 * the shape of a two-argument suspend transform.
 */
package ru.melrero.main.profile.personal

import me.brabebex.replica.single.Loadable
import ru.melrero.api.global.ResponseMetaData
import ru.melrero.domain.events.Event
import ru.melrero.domain.profile.User

class ProfileEventsCombiner :
  suspend (Loadable<ResponseMetaData<List<Event>>>, Loadable<User>) -> Pair<ResponseMetaData<List<Event>>?, User?> {
  /**
   * Either side is null when its Loadable holds no data.
   */
  override suspend fun invoke(events: Loadable<ResponseMetaData<List<Event>>>, profile: Loadable<User>) =
    events.data to profile.data
}
