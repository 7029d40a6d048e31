/*
 * Wraps a TrophyGroupData state in a value object with a private constructor, so instances come
 * only from restore or create. The flat restore overload packs its arguments into a
 * TrophyGroupData and delegates to the other overload. Each getter reads internalState on every
 * access rather than caching it.
 */
package ru.melrero.domain.profile.achievements.trophy

import common.library.core.value.core.StatefulAbstractValue

import kotlinx.collections.immutable.PersistentList

class TrophyGroup private constructor(
    data: TrophyGroupData
) : StatefulAbstractValue<TrophyGroupData, TrophyGroup>(data) {
    companion object {
        fun restore(data: TrophyGroupData): TrophyGroup =
            TrophyGroup(data)

        fun restore(
            id: Long,
            title: String,
            trophies: PersistentList<Trophy>
        ): TrophyGroup =
            restore(
                TrophyGroupData(
                    id = id,
                    title = title,
                    trophies = trophies
                )
            )
    }

    /**
     * Builds a fresh group around the given state rather than changing this one.
     */
    override fun create(state: TrophyGroupData): TrophyGroup =
        TrophyGroup(state)

    val identity: Long
        get() = internalState.id

    val title: String
        get() = internalState.title

    val trophies: PersistentList<Trophy>
        get() = internalState.trophies
}
