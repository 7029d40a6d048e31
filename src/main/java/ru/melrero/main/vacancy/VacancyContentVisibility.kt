/*
 * Shows the vacancy content when loaded, and otherwise shows the skeleton with its shimmer
 * running, so the two always get opposite visibility.
 */
package ru.melrero.main.vacancy

import common.library.android.widget.isGoneVisible
import ru.melrero.core.setShimmerAnimated

internal fun VacancyFragment.applyContentVisibility(loaded: Boolean) {
    binding.vacancyContent.isGoneVisible = loaded
    binding.skeleton.vacancySkeletonContainer.isGoneVisible = !loaded
    binding.skeleton.vacancySkeletonShimmer.setShimmerAnimated(!loaded)
}
