package ru.melrero.main.profile

import common.library.android.widget.isGoneVisible
import ru.melrero.core.setShimmerAnimated

// The skeleton is shown and animated only while the content is not there yet.
internal fun VacancyFavoritesFragment.updateSkeleton(loaded: Boolean) {
    binding.skeleton.profileVacancyFavoritesSkeletonShimmer.apply {
        // Visibility and shimmer follow the same flag, so a hidden skeleton never keeps animating.
        isGoneVisible = !loaded
        setShimmerAnimated(!loaded)
    }
}
