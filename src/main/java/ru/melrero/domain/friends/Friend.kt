/*
 * Holds a friend's id with an optional name, avatar string and rating.
 */
package ru.melrero.domain.friends

import common.library.core.PersonName

data class Friend(
    val id: Long,
    val name: PersonName?,
    val avatar: String?,
    val rating: Double?
)
