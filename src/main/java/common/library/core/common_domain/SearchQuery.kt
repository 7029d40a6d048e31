/*
 * Wraps a search string; Empty holds the default empty value.
 */
package common.library.core.common_domain

data class SearchQuery(val value: String = "") {
    companion object {
        val Empty = SearchQuery()
    }
}
