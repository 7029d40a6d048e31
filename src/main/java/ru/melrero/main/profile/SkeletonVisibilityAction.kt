package ru.melrero.main.profile

import common.library.android.widget.isGoneVisible
import ru.melrero.core.setShimmerAnimated

internal class SkeletonVisibilityAction(
    private val fragment: FavoriteEventsFragment,
) {
    // The skeleton shimmer is shown and animated only while the flag is false.
    suspend operator fun invoke(isLoaded: Boolean) {
        with(fragment) {
            binding.skeleton.profileEventFavoritesSkeletonShimmer.isGoneVisible = !isLoaded
            // Visibility and animation follow the same flag, so a hidden skeleton never keeps
            // animating.
            binding.skeleton.profileEventFavoritesSkeletonShimmer.setShimmerAnimated(
                !isLoaded,
            )
        }
    }
}
