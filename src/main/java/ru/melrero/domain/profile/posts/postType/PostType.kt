/*
 * Entity for a post type, built over PostTypeData and keyed by PostTypeId. The constructor is
 * private, so instances come from restore or create.
 */
package ru.melrero.domain.profile.posts.postType

import android.net.Uri
import common.library.core.color.Color
import common.library.core.entity.StatefulAbstractEntity

class PostType private constructor(
    data: PostTypeData
) : StatefulAbstractEntity<PostTypeId, PostTypeData, PostType>(
    data
) {

    override fun create(state: PostTypeData): PostType =
        PostType(state)

    override val identity: PostTypeId = internalState.id

    val title: String
        get() = internalState.title

    val icon: Uri
        get() = internalState.icon

    val color: Color.Rgb
        get() = internalState.color

    /**
     * Decided by an exact, case-sensitive match of the title against this literal, not by id, so
     * any other title, including a renamed one, returns false.
     */
    fun isRecycleType(): Boolean =
        title == "Переработка"

    companion object {

        /**
         * Placeholder with id -1, a blank title, the Uri.EMPTY icon and black color, created once
         * when the companion object is first used.
         */
        val emptyPostType = restore(
            id = PostTypeId.restore(-1),
            title = "",
            icon = Uri.EMPTY,
            color = Color.Rgb.black
        )

        fun restore(data: PostTypeData): PostType =
            PostType(data)

        fun restore(
            id: PostTypeId,
            title: String,
            icon: Uri,
            color: Color.Rgb
        ): PostType = restore(
            PostTypeData(
                id = id,
                title = title,
                icon = icon,
                color = color
            )
        )
    }
}
