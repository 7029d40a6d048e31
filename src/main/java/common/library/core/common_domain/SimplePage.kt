/*
 * Minimal Page holding items and next/previous flags; hasPreviousPage defaults to false.
 */
package common.library.core.common_domain

import me.brabebex.replica.paged.Page

data class SimplePage<I>(
    override val items: List<I>,
    override val hasNextPage: Boolean,
    override val hasPreviousPage: Boolean = false
) : Page<I>
