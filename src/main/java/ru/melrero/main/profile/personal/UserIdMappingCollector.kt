/*
 * Forwards the id of each loaded user downstream, one output per input, emitting null for every
 * value whose data is absent.
 */
package ru.melrero.main.profile.personal

import kotlinx.coroutines.flow.FlowCollector

import me.brabebex.replica.single.Loadable

import ru.melrero.domain.UserId
import ru.melrero.domain.profile.User

class UserIdMappingCollector(
    private val downstream: FlowCollector<UserId?>
) : FlowCollector<Loadable<User>> {
    override suspend fun emit(value: Loadable<User>) {
        downstream.emit(value.data?.id)
    }
}
