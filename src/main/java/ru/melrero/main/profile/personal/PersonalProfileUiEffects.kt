/*
 * Collects the view model's UI effects and handles each one with PersonalProfileUiEffectCollector.
 */
package ru.melrero.main.profile.personal

suspend fun PersonalProfileFragment.collectUiEffects(): Unit = viewModel
    .uiEffectsFlow
    .collect(
        PersonalProfileUiEffectCollector(this)
    )
