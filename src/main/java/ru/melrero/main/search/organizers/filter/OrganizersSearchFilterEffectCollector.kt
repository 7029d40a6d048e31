/*
 * Turns each one-off effect from the filter view model into a UI action on the fragment: showing a
 * message, returning the chosen filter to the caller, going back, opening the empty-search
 * destination, or showing a settlement selector for a country.
 */
package ru.melrero.main.search.organizers.filter

import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.R
import ru.melrero.address_selector.AddressSelectorFragment

internal class OrganizersSearchFilterEffectCollector(
    private val fragment: OrganizersSearchFilterFragment,
    private val request: OrganizersSearchFilterRequest
) : FlowCollector<OrganizersSearchFilterViewModel.UiEffect> {

    override suspend fun emit(value: OrganizersSearchFilterViewModel.UiEffect) {
        when (value) {
            is OrganizersSearchFilterViewModel.UiEffect.ShowMessage -> {
                fragment.messageDisplay.showMessage(value.message)
            }
            is OrganizersSearchFilterViewModel.UiEffect.CloseWithResult -> {
                val resultKey = request.resultKey
                val result = value.result
                // The filter is written into a fresh Bundle under the type of the close-result
                // token, so the receiver must read it back with that same type.
                val bundle = fragment.bundler.intoBundle(
                    OrganizersSearchFilterFragmentCloseResultType().type, result, Bundle()
                )
                // The result is set under the request's key before navigating up, so it is already
                // stored when the previous screen reads that key.
                fragment.setFragmentResult(resultKey, bundle)
                fragment.findNavController().navigateUp()
            }
            OrganizersSearchFilterViewModel.UiEffect.NavigateBack -> {
                fragment.findNavController().navigateUp()
            }
            OrganizersSearchFilterViewModel.UiEffect.NavigateToEmptySearch -> {
                val destinationId = R.id.main__organizers_search_filter__to__search_empty
                fragment.findNavController().navigate(destinationId)
            }
            is OrganizersSearchFilterViewModel.UiEffect.OpenCitySelection -> {
                val requestCode = fragment.requestCodeSelectLocation
                AddressSelectorFragment.createSettlement(requestCode, value.country)
                    .show(fragment.parentFragmentManager, null)
            }
        }
    }
}
