/*
 * Turns each view model UI effect into a screen action: a message, back navigation, a move to the
 * empty search screen, a dialog for choosing a city or an age restriction, or a close that hands a
 * result back. Dialogs are shown on the parent fragment manager with request keys held by the
 * fragment, so their picks come back through those keys. The request given at creation supplies
 * the key used when closing with a result.
 */
package ru.melrero.main.search.events.filter

import android.os.Bundle

import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController

import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.R
import ru.melrero.address_selector.AddressSelectorFragment
import ru.melrero.domain.events.AgeRestriction
import ru.melrero.main.search.events.filter.EventsSearchFilterViewModel.UiEffect

internal class UiEffectCollector(
    private val fragment: EventsSearchFilterFragment,
    private val request: EventsSearchFilterRequest
) : FlowCollector<UiEffect> {

    override suspend fun emit(value: UiEffect) {
        when (value) {
            is UiEffect.ShowMessage -> {
                fragment.messageDisplay.showMessage(value.message)
            }
            UiEffect.NavigateBack -> {
                fragment.findNavController().navigateUp()
            }
            UiEffect.NavigateToEmptySearch -> {
                val navController = fragment.findNavController()
                navController.navigate(R.id.main__events_search_filter__to__search_empty)
            }
            is UiEffect.OpenCitySelection -> {
                // The dialog opens for settlements in the effect's country, and its pick comes
                // back under the fragment's location request code.
                AddressSelectorFragment.createSettlement(fragment.requestCodeSelectLocation, value.country)
                        .show(fragment.parentFragmentManager, null)
            }
            is UiEffect.OpenAgeRestrictionSelection -> {
                // Offers four age limits, 14, 16, 17 and 18, by display name; checkedItem marks
                // the current pick, and the choice returns under the age restriction request key.
                EventsFilterAgeRestrictionMenuFragment.create(
                    requestKey = fragment.requestCodeSelectAgeRestriction,
                    checkedItem = value.checkedItem,
                    items = persistentListOf(
                        AgeRestriction.AgeLimit14.ageName,
                        AgeRestriction.AgeLimit16.ageName,
                        AgeRestriction.AgeLimit17.ageName,
                        AgeRestriction.AgeLimit18.ageName
                    ),
                    bundler = fragment.bundler
                ).show(
                    fragment.parentFragmentManager,
                    null
                )
            }
            is UiEffect.CloseWithResult -> {
                // The result is set under the caller's result key before navigating up, so the
                // previous screen can receive it when it returns; the bundler serializes it with
                // the captured result type into a new Bundle.
                fragment.setFragmentResult(
                    requestKey = request.resultKey,
                    result = fragment.bundler.intoBundle(
                        paramsType = CloseWithResultEventsSearchFilterResultType().type,
                        params = value.result,
                        bundle = Bundle()
                    )
                )
                fragment.findNavController().navigateUp()
            }
        }
    }
}
