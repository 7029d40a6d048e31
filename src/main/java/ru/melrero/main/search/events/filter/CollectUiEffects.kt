/*
 * Collects the view model's UI effects, passing the request so a close-with-result effect can use
 * its result key.
 */
package ru.melrero.main.search.events.filter

internal suspend inline fun EventsSearchFilterFragment.collectUiEffects(
    request: EventsSearchFilterRequest
) {
    viewModel.uiEffectsFlow.collect(
        collector = UiEffectCollector(
            fragment = this@collectUiEffects,
            request = request
        )
    )
}
