package common.library.android.menu

/**
 * Holds the search callbacks as an immutable builder. Defaults give no saved query and None for
 * every event.
 */
data class SearchHelperConfig(val queryProvider: () -> String? = { null },
                              val onQueryChanged: (String) -> SearchResult = { SearchResult.None },
                              val onSubmit: (String) -> SearchResult = { SearchResult.None }) {
    // Each setter returns a copy with one callback replaced, so default.onSubmit {
    // SearchResult.Collapse } leaves default itself unchanged.
    fun queryProvider(value: () -> String?) = copy(queryProvider = value)
    fun onQueryChanged(value: (String) -> SearchResult) = copy(onQueryChanged = value)
    fun onSubmit(value: (String) -> SearchResult) = copy(onSubmit = value)

    companion object {
        val default: SearchHelperConfig = SearchHelperConfig()
    }
}
