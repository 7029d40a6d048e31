/*
 * Suspends while collecting the view model's UI effects into a UiEffectCollector.
 */
package ru.melrero.main.events

internal suspend fun collectUiEffects(fragment: EventsFragment) {
    fragment.viewModel.uiEffectsFlow.collect(UiEffectCollector(fragment))
}
