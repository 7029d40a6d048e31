/*
 * Callback through which TrophiesExpandedAdapter reports a tapped trophy row.
 */
package ru.melrero.main.profile.achievements.adapter

interface TrophiesExpandedAdapterDelegate {
    fun onTrophyClicked(trophy: TrophiesExpandedAdapter.Trophy)
}
