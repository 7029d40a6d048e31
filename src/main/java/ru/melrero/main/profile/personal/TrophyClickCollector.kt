/*
 * Serves as the collector for trophy card clicks, passing each clicked trophy's item to the view
 * model's onTrophyClick.
 */
package ru.melrero.main.profile.personal

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.main.profile.achievements.adapter.TrophiesAdapter

internal class TrophyClickCollector(private val fragment: PersonalProfileFragment) :
    FlowCollector<TrophiesAdapter.Trophy> {
    override suspend fun emit(value: TrophiesAdapter.Trophy) {
        fragment.viewModel.onTrophyClick(value.item)
    }
}
