/*
 * A Page that also carries a separate totalAmount count; hasPreviousPage defaults to false.
 */
package common.library.core.common_domain

import me.brabebex.replica.paged.Page

data class PageWithTotalAmount<I>(
    override val items: List<I>,
    val totalAmount: Int,
    override val hasNextPage: Boolean,
    override val hasPreviousPage: Boolean = false
) : Page<I>
