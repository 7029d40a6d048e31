/*
 * Turns one-off view model effects into screen actions: opening the confirm bottom sheet for a
 * chosen map item, navigating to the success screen, or showing a message. Collection suspends the
 * caller for as long as the effects flow stays active.
 */
package ru.melrero.main.home.centers.map

import androidx.navigation.fragment.findNavController
import common.library.android.string.rString
import ru.melrero.R
import ru.melrero.main.home.centers.map.ServiceMapViewModel.UiEffect
import ru.melrero.main.home.centers.map.dialog.ServiceMapBottomSheetFragment

internal suspend fun observeUiEffects(fragment: ServiceMapFragment) {
    fragment.viewModel.uiEffectsFlow.collect { effect ->
        when (effect) {
            is UiEffect.NavigateToConfirm ->
                ServiceMapBottomSheetFragment.navigate(
                    navigation = fragment.findNavController(),
                    bundler = fragment.bundler
                ).toServiceMapConfirm(
                    mapItem = effect.mapItem,
                    resultKey = fragment.requestCodeConfirmSelected
                )
            // Matched by equality rather than by type, so no fields of this effect are read.
            UiEffect.NavigateToSuccess ->
                fragment.findNavController().navigate(
                    R.id.main__dobro_center_map_to_main__dobro_center_success
                )
            is UiEffect.ShowMessage ->
                fragment.messageDisplay.showMessage(effect.messageRes.rString)
        }
    }
}
