/*
 * Renders loadable trophy groups on the achievements screen as a two-level list. Each group
 * becomes an AllTrophiesAdapter entry whose item carries its own TrophiesExpandedAdapter entries.
 * The refresh flag from processLoadable drives the swipe-refresh spinner on every state. The list,
 * shimmer and adapter change only when data is present.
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

class TrophiesCollector(
    private val fragment: AchievementsFragment
) : FlowCollector<Loadable<List<TrophyGroup>>> {

    override suspend fun emit(value: Loadable<List<TrophyGroup>>) {
        with(fragment) {
            value.processLoadable { isRefreshing, data ->
                swipeRefreshLayout.isRefreshing = isRefreshing
                // Without data, the previously shown list stays on screen.
                if (data != null) {
                    binding.achievementsList.visible()
                    binding.shimmer.isGoneVisible = false
                    binding.shimmer.setShimmerAnimated(false)
                    // Filtering runs after mapping, so groups with no trophies are dropped: group
                    // A with 2 trophies and group B with none submit only A. The group's identity
                    // becomes the item id.
                    trophiesAdapter.submitList(
                        data.map { trophyGroup ->
                            AllTrophiesAdapter.Trophy(
                                AllTrophiesAdapter.Item(
                                    id = trophyGroup.identity,
                                    title = trophyGroup.title,
                                    trophies = trophyGroup.trophies.map {
                                        // The domain percent becomes the item's progress, while
                                        // id, title, description and image pass through unchanged.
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
