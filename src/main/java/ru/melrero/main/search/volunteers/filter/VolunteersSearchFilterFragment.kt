package ru.melrero.main.search.volunteers.filter

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.reflect.TypeToken
import common.library.android.inflateBy
import common.library.android.widget.isGoneVisible
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import ru.melrero.R
import ru.melrero.address_selector.AddressSelectorFragment
import ru.melrero.api.replica.LoadableUiState
import ru.melrero.api.replica.toUiState
import ru.melrero.core.HasCustomToolbar
import ru.melrero.domain.Category

class VolunteersSearchFilterFragment {

    /** Empty toolbar layout without an app bar. */
    class CustomToolbarLayout : HasCustomToolbar.CustomToolbar.Layout() {

        override fun onCreateView(container: ViewGroup): View {
            return container.context.inflateBy(
                layoutResId = R.layout.layout_toolbar_empty,
                parent = container,
            )
        }

        override fun getToolbar(view: View): Toolbar {
            return view.findViewById(R.id.application_toolbar)
        }

        /**
         * Null because the empty toolbar layout has no app bar.
         */
        override fun getAppBarLayout(view: View): AppBarLayout? {
            return null
        }
    }

    /**
     * Turns each one-shot effect from the view model into a message, a navigation step or a
     * returned result.
     */
    private class EffectCollector(
        private val fragment: VolunteersSearchFilterFragment,
        private val request: VolunteersSearchFilterRequest,
    ) : FlowCollector<VolunteersSearchFilterViewModel.UiEffect> {

        override suspend fun emit(value: VolunteersSearchFilterViewModel.UiEffect) {
            when (value) {
                is VolunteersSearchFilterViewModel.UiEffect.ShowMessage -> {
                    fragment.messageDisplay.showMessage(value.message)
                }

                VolunteersSearchFilterViewModel.UiEffect.NavigateBack -> {
                    fragment.findNavController().navigateUp()
                }

                VolunteersSearchFilterViewModel.UiEffect.NavigateToEmptySearch -> {
                    fragment.findNavController().navigate(R.id.search_empty)
                }

                is VolunteersSearchFilterViewModel.UiEffect.OpenCitySelection -> {
                    // The selector opens on the parent fragment manager with no tag, and its
                    // answer comes back under requestCodeSelectLocation.
                    AddressSelectorFragment
                        .createSettlement(
                            requestCode = fragment.requestCodeSelectLocation,
                            country = value.country,
                        )
                        .show(fragment.parentFragmentManager, null)
                }

                is VolunteersSearchFilterViewModel.UiEffect.CloseWithResult -> {
                    fragment.setFragmentResult(
                        requestKey = request.resultKey,
                        result = fragment.bundler.intoBundle(
                            object : TypeToken<VolunteersSearchFilter>() {}.type,
                            value.result,
                            Bundle(),
                        ),
                    )
                    // Navigate up only after the result is set, so the listener registered for
                    // request.resultKey receives the filter when this screen closes.
                    fragment.findNavController().navigateUp()
                }
            }
        }
    }

    private suspend fun collectUiEffects(request: VolunteersSearchFilterRequest) {
        viewModel.uiEffectsFlow.collect(
            EffectCollector(
                fragment = this,
                request = request,
            )
        )
    }

    private class FilterCollector(
        private val fragment: VolunteersSearchFilterFragment,
    ) : FlowCollector<VolunteersSearchFilter?> {
        override suspend fun emit(value: VolunteersSearchFilter?) {
            // The options menu is rebuilt on every filter change, so its items follow the current
            // filter, including null.
            fragment.requireActivity().invalidateOptionsMenu()
            // The submit button is shown only while a filter exists; a null filter hides it.
            fragment.binding.filterSubmit.isGoneVisible = value != null
        }
    }


    private suspend fun collectFilterState(
    ) {
        viewModel.filterState.collect(
            FilterCollector(
                fragment = this,
            )
        )
    }

    private class LoadingCollector(
        private val fragment: VolunteersSearchFilterFragment,
    ) : FlowCollector<LoadableUiState<List<Category>>> {
        override suspend fun emit(value: LoadableUiState<List<Category>>) {
            // Only the first load shows the progress bar; later reloads leave it hidden.
            fragment.binding.filterProgress.isGoneVisible = value.initialLoading
        }
    }

    private suspend fun collectFiltersDataState(
    ) {
        viewModel.filtersDataState
            .map { it.toUiState() }
            .collect(
                LoadingCollector(
                    fragment = this,
                )
            )
    }

}
