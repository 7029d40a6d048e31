/*
 * Value holder for the fields that a PostType reads through its getters.
 */
package ru.melrero.domain.profile.posts.postType

import android.net.Uri
import common.library.core.color.Color

data class PostTypeData(
    val id: PostTypeId,
    val title: String,
    val icon: Uri,
    val color: Color.Rgb
)
