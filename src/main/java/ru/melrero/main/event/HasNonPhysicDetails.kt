/*
 * Reports true only for an authenticated user whose account type is not Physic and whose event
 * details have loaded.
 */
package ru.melrero.main.event

import me.brabebex.replica.single.Loadable
import ru.melrero.domain.AccountType
import ru.melrero.domain.events.EventDetails

internal class HasNonPhysicDetails(private val model: EventViewModel) {
    suspend operator fun invoke(isAuthenticated: Boolean, stateLoadable: Loadable<EventDetails>) =
        isAuthenticated && model.accountManager.accountType != AccountType.Physic && stateLoadable.data != null
}
