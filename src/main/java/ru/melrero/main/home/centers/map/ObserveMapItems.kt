/*
 * Keeps the map screen's loading views in step with the view model's map items, showing progress
 * and shimmer until data arrives.
 */
package ru.melrero.main.home.centers.map

import common.library.android.widget.isGoneVisible
import kotlinx.coroutines.flow.map
import ru.melrero.api.replica.toUiState
import ru.melrero.core.setShimmerAnimated

internal suspend fun observeMapItems(fragment: ServiceMapFragment) {
    fragment.viewModel.mapItemsState
        .map { it.toUiState() }
        .collect { uiState ->
            val initialLoading = uiState.initialLoading || uiState.data == null
            fragment.binding.progress.isGoneVisible = initialLoading
            fragment.binding.content.isGoneVisible = initialLoading.not()
            fragment.binding.skeleton.shimmer.setShimmerAnimated(initialLoading)
        }
}
