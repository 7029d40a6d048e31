/*
 * Collects the view model's bottom actions state, rendering each emitted value.
 */
package ru.melrero.main.event

internal suspend fun EventFragment.collectBottomActions() {
    viewModel.bottomActionsState.collect(::renderBottomActions)
}
