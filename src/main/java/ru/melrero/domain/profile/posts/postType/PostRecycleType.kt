/*
 * Wraps a PostRecycleTypeData snapshot in an entity keyed by its PostTypeId and exposes the
 * snapshot's fields as read-only properties. The constructor is private, so instances come only
 * from the restore factories or from create, which builds a new instance from a given state.
 */
package ru.melrero.domain.profile.posts.postType

import android.net.Uri
import common.library.core.entity.StatefulAbstractEntity
import kotlinx.collections.immutable.PersistentSet

class PostRecycleType private constructor(
    data: PostRecycleTypeData
) : StatefulAbstractEntity<PostTypeId, PostRecycleTypeData, PostRecycleType>(
    data
) {

    override fun create(state: PostRecycleTypeData): PostRecycleType =
        PostRecycleType(state)

    /**
     * Captured once at construction, unlike the getters below, which read internalState on every
     * access.
     */
    override val identity: PostTypeId = internalState.id

    val title: String get() = internalState.title

    val icon: Uri get() = internalState.icon

    val iconGray: Uri get() = internalState.iconGray

    val units: PersistentSet<String> get() = internalState.units

    companion object {

        fun restore(data: PostRecycleTypeData) = PostRecycleType(data)

        fun restore(
            id: PostTypeId,
            title: String,
            icon: Uri,
            iconGray: Uri,
            units: PersistentSet<String>
        ) = PostRecycleType(
            PostRecycleTypeData(
                id = id,
                title = title,
                icon = icon,
                iconGray = iconGray,
                units = units
            )
        )
    }
}
