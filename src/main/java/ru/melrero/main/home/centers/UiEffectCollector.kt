/*
 * Dispatches each view-model UI effect to the matching fragment action: opening service or request
 * details, showing the removal or login dialog, or navigating to the events map.
 */
package ru.melrero.main.home.centers

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.R
import ru.melrero.main.events.events_map.EventsMapFragment

internal class UiEffectCollector(
    private val fragment: CentersFragment
) : FlowCollector<CentersViewModel.UiEffect> {
    override suspend fun emit(effect: CentersViewModel.UiEffect) {
        // Object effects such as ShowLogInRequired are matched by equality; the rest are matched
        // by type, and their fields are passed on.
        when (effect) {
            is CentersViewModel.UiEffect.NavigateToDetails ->
                fragment.navigateToDetails(effect.service, effect.canSubmit)

            is CentersViewModel.UiEffect.NavigateToRequestDetails ->
                fragment.navigateToRequestDetails(effect.request, effect.canSubmit)

            is CentersViewModel.UiEffect.ShowRemoveRequestDialog ->
                fragment.showAttemptDeleteServiceRequest(effect.request)

            CentersViewModel.UiEffect.ShowLogInRequired ->
                fragment.showLogInRequiredDialog()

            // Navigates through the graph action, passing the Service mode code under the "Mode"
            // bundle key.
            CentersViewModel.UiEffect.NavigateToEventsMap ->
                fragment.findNavController().navigate(
                    R.id.action_main__dobro_center_to_events_map_fragment,
                    bundleOf("Mode" to EventsMapFragment.Mode.Service.code)
                )
        }
    }
}
