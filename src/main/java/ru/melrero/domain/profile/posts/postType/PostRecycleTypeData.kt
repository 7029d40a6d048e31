/*
 * Value holder for a recycle type: id, title, two icon URIs and a set of unit names.
 */
package ru.melrero.domain.profile.posts.postType

import android.net.Uri
import kotlinx.collections.immutable.PersistentSet

data class PostRecycleTypeData(
    val id: PostTypeId,
    val title: String,
    val icon: Uri,
    val iconGray: Uri,
    val units: PersistentSet<String>
)
