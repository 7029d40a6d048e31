// Stand-in for the replica library's paged types (not served by any registry); the stubs branch
// holds the full replacement, which takes precedence over this file.
package me.brabebex.replica.paged

interface Page<out I> {
    val items: List<I>
    val hasNextPage: Boolean
    val hasPreviousPage: Boolean
}
