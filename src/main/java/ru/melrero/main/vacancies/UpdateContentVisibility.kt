/*
 * Switches the screen from the loading skeleton to the vacancies list by showing the content
 * container and hiding the shimmer placeholder with its animation stopped.
 */
package ru.melrero.main.vacancies

import androidx.paging.CombinedLoadStates

import common.library.android.widget.isGoneVisible
import ru.melrero.core.setShimmerAnimated

internal fun VacanciesFragment.updateContentVisibility(
        states: CombinedLoadStates
) {
    binding.vacanciesContentContainer.isGoneVisible = true
    binding.shimmer.vacanciesSkeletonShimmer.isGoneVisible = false
    binding.shimmer.vacanciesSkeletonShimmer.setShimmerAnimated(false)
}
