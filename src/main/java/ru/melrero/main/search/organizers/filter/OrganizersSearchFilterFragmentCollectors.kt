/*
 * Each extension suspends while it collects one flow into its own collector. Collection lasts
 * until the flow ends or the coroutine is cancelled, so each one needs its own coroutine to run
 * alongside the others.
 */
package ru.melrero.main.search.organizers.filter

import common.library.android.widget.onClick

/**
 * Начинает прослушивание [OrganizersSearchFilterViewModel.uiEffectsFlow].
 */
internal suspend fun OrganizersSearchFilterFragment.collectUiEffects(
    request: OrganizersSearchFilterRequest
) {
    viewModel.uiEffectsFlow.collect(OrganizersSearchFilterEffectCollector(this, request))
}

internal suspend fun OrganizersSearchFilterFragment.collectFilterState() {
    viewModel.filterState.collect(OrganizersSearchFilterStateCollector(this))
}

internal suspend fun OrganizersSearchFilterFragment.collectSubmitClicks() {
    binding.filterSubmit.onClick.collect(OrganizersSearchFilterSubmitClickCollector(this))
}
