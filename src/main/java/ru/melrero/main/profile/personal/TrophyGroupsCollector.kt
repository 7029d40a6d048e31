/*
 * Shows the profile's trophies from the view model's trophy groups. processLoadable supplies a
 * first-loading flag and the data. The flag swaps a shimmer placeholder for the list. The data
 * from every group is merged into one list, ordered by percent, submitted to trophiesAdapter and
 * counted for the header.
 */
package ru.melrero.main.profile.personal

import kotlinx.coroutines.flow.FlowCollector

import common.library.android.widget.gone
import common.library.android.widget.visible

import me.brabebex.replica.single.Loadable

import ru.melrero.api.replica.processLoadable
import ru.melrero.domain.profile.achievements.trophy.Trophy
import ru.melrero.domain.profile.achievements.trophy.TrophyGroup
import ru.melrero.main.profile.achievements.adapter.TrophiesAdapter

class TrophyGroupsCollector(
    private val fragment: PersonalProfileFragment
) : FlowCollector<Loadable<List<TrophyGroup>>> {

    override suspend fun emit(trophyGroups: Loadable<List<TrophyGroup>>) {
        // The shimmer replaces the list only while isFirstLoading is true; any later emission
        // shows the list, even when the data is still null.
        trophyGroups.processLoadable { isFirstLoading, trophyGroupsData ->
            if (isFirstLoading) {
                fragment.binding.aboutTrophies.shimmer.visible()
                fragment.binding.aboutTrophies.listProfileTrophies.gone()
            } else {
                fragment.binding.aboutTrophies.shimmer.gone()
                fragment.binding.aboutTrophies.listProfileTrophies.visible()
            }

            trophyGroupsData?.let { groups ->
                val trophies = mutableListOf<Trophy>()
                // Group boundaries are dropped here; trophies keep group order until they are
                // sorted.
                groups.forEach { trophies.addAll(it.trophies) }

                // Trophies are ordered highest percent first; sortedByDescending is stable, so
                // equal percents keep their flattened order.
                val trophiesAdapters = trophies.sortedByDescending { it.percent }.map {
                    TrophiesAdapter.Trophy(
                        TrophiesAdapter.Item(it.id, it.title, it.description, it.percent, it.image)
                    )
                }

                fragment.trophiesAdapter.submitList(trophiesAdapters)

                // Only fully completed trophies are counted
                val trophiesCount = trophiesAdapters.count { it.item.progress == 100 }
                // percent is passed as the item's progress, so percents 100, 40, 100 sort to 100,
                // 100, 40 and give a count of 2.
                fragment.binding.aboutTrophiesCount.text = trophiesCount.toString()
            }
        }
    }
}
