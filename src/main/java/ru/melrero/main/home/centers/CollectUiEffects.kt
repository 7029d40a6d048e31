/*
 * Routes every UI effect from the view model to UiEffectCollector; this function never returns
 * normally.
 */
package ru.melrero.main.home.centers

internal suspend fun CentersFragment.collectUiEffects(): Nothing {
    viewModel.uiEffectsFlow.collect(UiEffectCollector(this))
}
