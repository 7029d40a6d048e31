/*
 * Exposes a volunteer's UserData through read-only properties of an entity whose identity is the
 * id in that data. Instances come only from the two restore functions or from create.
 */
package ru.melrero.domain.targeted_help

import android.net.Uri

import common.library.core.PersonName
import common.library.core.entity.StatefulAbstractEntity

import ru.melrero.domain.UserId

class User private constructor(
    data: UserData
) : StatefulAbstractEntity<UserId, UserData, User>(data) {

    override val identity get() = internalState.id

    val name: PersonName get() = internalState.name
    val avatar: Uri get() = internalState.avatar
    val isPrimary: Boolean get() = internalState.isPrimary
    val taskAssign: TaskAssignType get() = internalState.taskAssign

    /**
     * Wraps the given state in a new User; this and restore are the only callers of the private
     * constructor.
     */
    override fun create(state: UserData): User = User(state)

    companion object {
        fun restore(data: UserData): User = User(data)

        // Packs the separate fields into a UserData and delegates to the single-argument restore.
        fun restore(
            id: UserId,
            name: PersonName,
            avatar: Uri,
            isPrimary: Boolean,
            taskAssign: TaskAssignType
        ): User = restore(UserData(id, name, avatar, isPrimary, taskAssign))
    }
}
