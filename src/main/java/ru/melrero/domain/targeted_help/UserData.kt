/*
 * Holds the state behind a User as an immutable record; unlike a task's image, avatar here is
 * never null.
 */
package ru.melrero.domain.targeted_help

import android.net.Uri

import common.library.core.PersonName

import ru.melrero.domain.UserId

data class UserData(
    val id: UserId,
    val name: PersonName,
    val avatar: Uri,
    val isPrimary: Boolean,
    val taskAssign: TaskAssignType
)
