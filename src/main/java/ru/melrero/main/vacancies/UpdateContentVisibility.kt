package ru.melrero.main.vacancies

import androidx.paging.CombinedLoadStates

import common.library.android.widget.setGoneVisible

import ru.melrero.core.setShimmerAnimated

internal fun VacanciesFragment.updateContentVisibility(
        states: CombinedLoadStates
) {
    // Content is shown and the skeleton hidden on every call, whatever the states.
    binding.vacanciesContentContainer.setGoneVisible(true)
    binding.shimmer.vacanciesSkeletonShimmer.setGoneVisible(false)
    // The animation is stopped as well as hidden.
    binding.shimmer.vacanciesSkeletonShimmer.setShimmerAnimated(false)
}
