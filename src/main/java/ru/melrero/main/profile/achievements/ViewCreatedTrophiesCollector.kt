/*
 * Renders loadable trophy groups as a nested list, with the same body as TrophiesCollector. Each
 * TrophyGroup maps to an AllTrophiesAdapter entry that holds TrophiesExpandedAdapter entries for
 * its trophies. Every state's refresh flag goes to the swipe-refresh spinner. The list, shimmer
 * and adapter change only when processLoadable supplies non-null data.
 */
package ru.melrero.main.profile.achievements

import arrow.core.extensions.list.applicative.map
import common.library.android.widget.isGoneVisible
import common.library.android.widget.visible
import kotlinx.coroutines.flow.FlowCollector
import me.brabebex.replica.single.Loadable
import ru.melrero.api.replica.processLoadable
import ru.melrero.core.setShimmerAnimated
import ru.melrero.domain.profile.achievements.trophy.TrophyGroup
import ru.melrero.main.profile.achievements.adapter.AllTrophiesAdapter
import ru.melrero.main.profile.achievements.adapter.TrophiesExpandedAdapter

class ViewCreatedTrophiesCollector(
    private val fragment: AchievementsFragment
) : FlowCollector<Loadable<List<TrophyGroup>>> {

    override suspend fun emit(value: Loadable<List<TrophyGroup>>) {
        with(fragment) {
            value.processLoadable { isRefreshing, data ->
                swipeRefreshLayout.isRefreshing = isRefreshing
                // When data is null, whatever list was shown before is kept, and only the spinner
                // is updated.
                if (data != null) {
                    binding.achievementsList.visible()
                    binding.shimmer.isGoneVisible = false
                    binding.shimmer.setShimmerAnimated(false)
                    // The whole mapped list is submitted at once, after empty groups are filtered
                    // out; for group X with 3 trophies and group Y with 0, only X reaches the
                    // adapter.
                    trophiesAdapter.submitList(
                        data.map { trophyGroup ->
                            AllTrophiesAdapter.Trophy(
                                AllTrophiesAdapter.Item(
                                    id = trophyGroup.identity,
                                    title = trophyGroup.title,
                                    trophies = trophyGroup.trophies.map {
                                        // Each trophy's percent is passed as progress, and the
                                        // other fields keep their names.
                                        TrophiesExpandedAdapter.Trophy(
                                            TrophiesExpandedAdapter.Item(
                                                id = it.id,
                                                title = it.title,
                                                progress = it.percent,
                                                description = it.description,
                                                image = it.image
                                            )
                                        )
                                    }
                                )
                            )
                        }.filter { it.item.trophies.isNotEmpty() }
                    )
                }
            }
        }
    }
}
