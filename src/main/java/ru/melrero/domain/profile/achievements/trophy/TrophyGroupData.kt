/*
 * Plain immutable state behind TrophyGroup: an id, a title and a persistent trophy list.
 */
package ru.melrero.domain.profile.achievements.trophy

import kotlinx.collections.immutable.PersistentList

data class TrophyGroupData(
    val id: Long,
    val title: String,
    val trophies: PersistentList<Trophy>
)
