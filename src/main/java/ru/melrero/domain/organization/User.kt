/*
 * Entity for a person, identified by UserId and carrying a PersonName; it reads both from the
 * UserData held by StatefulAbstractEntity, and the companion restore overloads build one either
 * from ready data or from an id and a name.
 */
package ru.melrero.domain.organization

import common.library.core.PersonName
import common.library.core.entity.StatefulAbstractEntity

import ru.melrero.domain.UserId

class User(
    data: UserData,
) : StatefulAbstractEntity<UserId, UserData, User>(data) {

    override fun create(
        state: UserData,
    ): User =
        User(
            data = state,
        )

    override val identity: UserId get() =
        internalState.id

    val name: PersonName
        get() =
            internalState.name

    companion object {

        fun restore(
            data: UserData,
        ): User =
            User(
                data = data,
            )

        fun restore(
            userId: UserId,
            name: PersonName,
        ): User =
            restore(
                UserData(
                    id = userId,
                    name = name,
                )
            )

    }

}
