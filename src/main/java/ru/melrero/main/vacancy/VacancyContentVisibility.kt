package ru.melrero.main.vacancy

import common.library.android.widget.setGoneVisible
import ru.melrero.core.setShimmerAnimated

/**
 * Shows either the content or the skeleton, never both; the shimmer animates only while the
 * skeleton shows.
 */
internal fun VacancyFragment.applyContentVisibility(loaded: Boolean) {
    binding.vacancyContent.setGoneVisible(loaded)
    binding.skeleton.vacancySkeletonContainer.setGoneVisible(!loaded)
    binding.skeleton.vacancySkeletonShimmer.setShimmerAnimated(!loaded)
}
