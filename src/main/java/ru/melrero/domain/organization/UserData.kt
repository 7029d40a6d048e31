/*
 * Plain snapshot of the id and name that a User entity wraps.
 */
package ru.melrero.domain.organization

import common.library.core.PersonName

import ru.melrero.domain.UserId

data class UserData(
    val id: UserId,
    val name: PersonName,
)
