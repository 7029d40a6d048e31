/*
 * Collects the view model's UI effects, passing each one to handleUiEffect.
 */
package ru.melrero.main.event

internal suspend fun EventFragment.collectUiEffects() {
    viewModel.uiEffectsFlow.collect(::handleUiEffect)
}
