package common.library.android.menu

/**
 * Returned by SearchHelperConfig callbacks to decide whether the search item collapses.
 */
enum class SearchResult {
    None, // do nothing
    Collapse // collapse search
}
