/*
 * Turns the home view model's one-off UI effects into screen changes: fragment navigation, opening
 * a dialog or loading a web page. Each effect type maps to one navigation action ID. Some targets
 * are reached through their fragment's navigate helper with the shared bundler, some through a
 * plain findNavController().navigate call, and two need their argument put into a Bundle by type.
 */
package ru.melrero.main.home

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import ru.melrero.R
import ru.melrero.address_selector.AddressSelectorFragment
import ru.melrero.domain.UserId
import ru.melrero.main.event.EventFragment
import ru.melrero.main.events.EventsFragment
import ru.melrero.main.organization.OrganizerRequest
import ru.melrero.main.search.SearchFragment

internal suspend fun HomeFragment.collectUiEffects() {
    // Suspends for as long as the flow keeps emitting or until the coroutine is cancelled. Effects
    // are handled one at a time, in the order they arrive.
    viewModel.uiEffectsFlow.collect { effect ->
        when (effect) {
            is HomeViewModel.UiEffect.NavigateToEvent -> EventFragment.navigate(findNavController(), bundler)
                .toEvent(
                    R.id.main__overview__to__main__event,
                    effect.eventId
                )
            is HomeViewModel.UiEffect.NavigateToSearch -> SearchFragment.navigate(findNavController(), bundler)
                .toSearch(
                    actionId = R.id.main_search,
                    query = effect.query,
                    isFromHomeFragmentSearch = effect.isFromHomeFragmentSearch,
                    isFromHomeFragmentBannerFirst = effect.isFromHomeFragmentBannerFirst
                )
            is HomeViewModel.UiEffect.NavigateToCenters -> findNavController().navigate(R.id.action_main_overview_to_dobro_centers)
            is HomeViewModel.UiEffect.NavigateToUniversity -> findNavController().navigate(R.id.action_main__overview_to_allCoursesFragment)
            is HomeViewModel.UiEffect.NavigateToJournal -> findNavController().navigate(R.id.action_main__overview_to_main__dobro_journal)
            is HomeViewModel.UiEffect.NavigateToOrganizer -> {
                // The anonymous TypeToken subclass captures OrganizerRequest as a reflective Type.
                // This Type is passed with the request to bundler.intoBundle, along with a fresh
                // Bundle that becomes the destination's arguments.
                val type: Type = object : TypeToken<OrganizerRequest>() {}.type
                findNavController().navigate(
                    R.id.main__overview__to__main__organization,
                    bundler.intoBundle(type, effect.organizerRequest, Bundle())
                )
            }
            is HomeViewModel.UiEffect.NavigateToDonorOnBoarding -> {
                // Same pattern as the organizer case, but the captured Type is UserId for the
                // donor onboarding destination.
                val type: Type = object : TypeToken<UserId>() {}.type
                findNavController().navigate(
                    R.id.donorOnboardingFragment,
                    bundler.intoBundle(type, effect.userId, Bundle())
                )
            }
            is HomeViewModel.UiEffect.NavigateToActualEvents -> EventsFragment.navigate(findNavController(), bundler)
                .toActualEvents(actionId = R.id.main__overview__to__main__events)
            is HomeViewModel.UiEffect.NavigateToOrganizations -> findNavController().navigate(R.id.main__overview__to__main__organizations)
            is HomeViewModel.UiEffect.NavigateToInvites -> findNavController().navigate(R.id.main__overview__to__main__requests)
            is HomeViewModel.UiEffect.NavigateToSettlement -> AddressSelectorFragment.createSettlement(
                requestKey = effect.requestKey,
                country = effect.country,
                shouldAskLocationPermission = effect.shouldAskLocationPermission
            ).show(parentFragmentManager, null)
            is HomeViewModel.UiEffect.NavigateToWebView -> findNavController().navigate(
                R.id.SimpleWebViewFragment,
                bundleOf("URL" to effect.url)
            )
        }
    }
}
