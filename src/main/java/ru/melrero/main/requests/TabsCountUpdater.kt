package ru.melrero.main.requests

internal class TabsCountUpdater(
    private val fragment: RequestsFragment
) {

    /**
     * Hands the pair to setTabsCount in its order, first then second, without checking the values.
     */
    fun update(pair: Pair<Int, Int>) {
        fragment.setTabsCount(pair.first, pair.second)
    }
}
