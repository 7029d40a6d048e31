/*
 * Presents a user stream as a stream of user ids. Each collection starts a fresh collection of the
 * source, wrapped in UserIdMappingCollector.
 */
package ru.melrero.main.profile.personal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import me.brabebex.replica.single.Loadable

import ru.melrero.domain.UserId
import ru.melrero.domain.profile.User

class UserIdMappingFlow(
    private val source: Flow<Loadable<User>>
) : Flow<UserId?> {
    override suspend fun collect(collector: FlowCollector<UserId?>) {
        source.collect(UserIdMappingCollector(collector))
    }
}
