/*
 * Feeds each view model UI effect to the filter collector and never returns.
 */
package ru.melrero.main.crm.accept_reject

internal suspend fun CrmAcceptRejectApplicationFragment.collectUiEffects(): Nothing =
    viewModel.uiEffectsFlow.collect(CrmAcceptRejectFilterCollector(this@collectUiEffects))
