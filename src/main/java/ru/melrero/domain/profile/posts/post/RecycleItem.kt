/*
 * Holds one recycled quantity linked to a post type, and renders collections of these items as
 * display text.
 */
package ru.melrero.domain.profile.posts.post

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentSet
import ru.melrero.domain.profile.posts.postType.PostTypeId

data class RecycleItem(
    val id: PostTypeId,
    val name: String,
    val amount: Double,
    val unit: String
) {

    companion object {

        /**
         * An empty list gives "". Otherwise the text starts with two newlines, then one line per
         * item; an amount of 3.0 prints as 3 and 2.5 stays 2.5.
         */
        fun PersistentList<RecycleItem>.toPrettyText(): String =
            if (isEmpty()) ""
            else joinToString(
                separator = "\n",
                prefix = "\n\n"
            ) {
                "${it.name}: ${if (it.amount % 1 == 0.0) it.amount.toInt() else it.amount} ${it.unit}"
            }

        /**
         * An empty set still returns the prefix alone; only names are shown, joined by ", ".
         */
        fun PersistentSet<RecycleItem>.toPrettyTextVariant(): String =
            joinToString(prefix = "Переработка: ") { it.name }
    }
}
