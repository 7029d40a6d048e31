/*
 * Holds an organizers search filter while the user edits it, and reports how many organizers
 * match. setRequest seeds the filter and the account's user location once. Each click handler then
 * replaces the filter with an edited copy. Every change to the filter or the location rebuilds the
 * key of the count replica, which reloads the count. Load failures and navigation are sent as
 * one-shot UiEffect values, and submit picks between closing with the filter and an empty-search
 * screen based on the last known count.
 */
package ru.melrero.main.search.organizers.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import common.library.android.string.RString
import common.library.android.string.rString
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

import me.brabebex.replica.algebra.normal.combine
import me.brabebex.replica.algebra.normal.withKey
import me.brabebex.replica.view_model.Activable
import me.brabebex.replica.view_model.activable

import ru.melrero.R
import ru.melrero.address_selector.Country
import ru.melrero.address_selector.CountryName
import ru.melrero.api.account.AccountManager
import ru.melrero.api.error_handler.ErrorHandler
import ru.melrero.api.error_handler.safeLaunch
import ru.melrero.api.replica.observe
import ru.melrero.api.replica.stateInNullable
import ru.melrero.api.search.OrganizersSearchFilterCountRequest
import ru.melrero.api.search.SearchFiltersRepository
import ru.melrero.domain.Category
import ru.melrero.domain.OrganizationType
import ru.melrero.domain.common.Location
import ru.melrero.main.organizations.OrganizationsFilterAdapter
import ru.melrero.main.search.toQuery

class OrganizersSearchFilterViewModel(
    searchFiltersRepository: SearchFiltersRepository,
    errorHandler: ErrorHandler,
    private val accountManager: AccountManager,
) : ViewModel(), Activable by activable() {

    /**
     * One-shot events for the screen; uiEffects has no replay, so an event emitted while nothing
     * collects is lost.
     */
    sealed interface UiEffect {
        data class ShowMessage(val message: RString) : UiEffect
        data class OpenCitySelection(val country: Country) : UiEffect
        data object NavigateBack : UiEffect
        data object NavigateToEmptySearch : UiEffect
        data class CloseWithResult(val result: OrganizersSearchFilter) : UiEffect
    }

    data class OrganizersSearchFilterData(
        private val categories: List<Category>,
        val organizationTypes: List<OrganizationType>,
    ) {
        /**
         * Puts the restored "all" category in front of the loaded categories, so the screen can
         * offer it as one more choice; because it is a set, duplicates collapse.
         */
        val allCategories: PersistentSet<Category> = buildList {
            add(Category.restoreAllCategory())
            addAll(categories)
        }.toPersistentSet()
    }

    // Private state
    private val uiEffects = MutableSharedFlow<UiEffect>()
    /**
     * Stays null until setRequest runs, and every handler returns early while it is null.
     */
    private val currentFilter = MutableStateFlow<OrganizersSearchFilter?>(null)
    /**
     * Holds the location the filter resets to on clear, and the reference point for isClearEnabled
     * and shouldLoadCount.
     */
    private val userLocationState = MutableStateFlow<Location?>(null)

    // Replica #1: Filter data (categories, types)
    private val filtersDataReplica = combine(
        searchFiltersRepository.organizersSearchFilterCategoriesReplica,
        searchFiltersRepository.organizersSearchFilterOrganizationTypesReplica,
    ) { categories, types ->
        OrganizersSearchFilterData(categories = categories, organizationTypes = types)
    }

    // Replica #2: Organizers count — reacts to filter changes
    private val countRequestState: StateFlow<OrganizersSearchFilterCountRequest?> = combine(
        currentFilter,
        userLocationState,
    ) { filter, userLocation ->
        if (filter != null && shouldLoadCount(filter, userLocation)) {
            // A null result from this combine means there is no request to count for this filter.
            OrganizersSearchFilterCountRequest(filter.toQuery())
        } else {
            null
        }
    }.stateInNullable(viewModelScope)

    private val organizersCountReplica = searchFiltersRepository
        .organizersSearchFilterCountReplica
        .withKey(countRequestState)

    // Public observable states
    val filterState = currentFilter.asStateFlow()
    val filtersDataState = filtersDataReplica.observe(
        this,
        errorHandler,
        R.string.error_load_failed.rString,
    )
    val organizersCountState = organizersCountReplica.observe(
        this,
        errorHandler,
        R.string.error_load_failed.rString,
    )
    val uiEffectsFlow = uiEffects.asSharedFlow()

    /**
     * True whenever the filter differs from what onClearClick would produce. Right after a clear
     * the location equals the user location, so this reads false.
     */
    val isClearEnabled: Boolean
        get() {
            val filter = currentFilter.value ?: return false
            return filter.categories.isNotEmpty() ||
                filter.location?.coordinates != userLocationState.value?.coordinates ||
                filter.organizationType != null ||
                filter.additionalInfo.isNotEmpty()
        }

    init {
        // Show an error and navigate back when filter data fails to load
        viewModelScope.safeLaunch {
            // Reports an error only while no data has been loaded, so a failed refresh over data
            // that is already shown does not close the screen. distinctUntilChanged stops the same
            // error from being reported twice.
            filtersDataState
                .map { loadable ->
                    loadable.error.takeIf { loadable.data == null }
                }
                .distinctUntilChanged()
                .collect { error ->
                    if (error != null) {
                        uiEffects.emit(
                            UiEffect.ShowMessage(
                                R.string.error_load_failed.rString
                            )
                        )
                        // Sent after the message so the message is emitted before the screen
                        // leaves.
                        uiEffects.emit(UiEffect.NavigateBack)
                    }
                }
        }

        // Show an error when the count fails to load
        viewModelScope.safeLaunch {
            // Unlike the filter data, a count error only shows a message and the screen stays
            // open.
            organizersCountState.map { it.error }.distinctUntilChanged().collect { error ->
                if (error != null) {
                    uiEffects.emit(UiEffect.ShowMessage(R.string.error_load_failed.rString))
                }
            }
        }
    }

    /**
     * Runs only once: later calls are ignored, so recreating the screen does not overwrite the
     * user's edits.
     */
    fun setRequest(request: OrganizersSearchFilterRequest) {
        if (currentFilter.value != null) return
        // Set before the filter so that, when the filter becomes non-null, the count combine
        // already sees the user location.
        userLocationState.value = accountManager.userLocation
        currentFilter.value = request.filter
    }

    fun onClearClick() {
        val filter = currentFilter.value ?: return
        // Resets the location to the user's own, not to null, which keeps isClearEnabled false
        // afterwards.
        currentFilter.value = filter.copy(
            categories = persistentSetOf(),
            location = userLocationState.value,
            organizationType = null,
            additionalInfo = persistentSetOf(),
        )
    }

    fun onCityClick() = viewModelScope.safeLaunch {
        // City selection always opens for Russia.
        uiEffects.emit(UiEffect.OpenCitySelection(Country.Special(CountryName.Russia.title)))
    }

    fun onLocationSelected(location: Location?) {
        val filter = currentFilter.value ?: return
        currentFilter.value = filter.copy(location = location)
    }

    fun onOrganizationTypeClick(organizationType: OrganizationType) {
        val filter = currentFilter.value ?: return
        currentFilter.value = filter.copy(organizationType = organizationType)
    }

    /**
     * Does nothing until the filter data has loaded, because the "all" handling needs the full
     * category list.
     */
    fun onCategoryClick(category: Category) {
        val filter = currentFilter.value ?: return
        val allCategories = filtersDataState.value.data?.allCategories ?: return
        // The "all" item selects every real category, or clears them if every one is already
        // selected. With categories A and B: {A} becomes {A, B}, and {A, B} becomes {}.
        currentFilter.value = if (category == Category.restoreAllCategory()) {
            val allCategoriesWithoutAll = allCategories
                .filter { it != Category.restoreAllCategory() }
                .toPersistentSet()
            if (filter.categories == allCategoriesWithoutAll.map { it.id }.toPersistentSet()) {
                filter.copy(categories = persistentSetOf())
            } else {
                filter.copy(categories = allCategoriesWithoutAll.map { it.id }.toPersistentSet())
            }
        } else {
            // Any other category is toggled by its id.
            val updatedCategories = filter.categories.toMutableSet()
            if (updatedCategories.contains(category.id)) {
                updatedCategories.remove(category.id)
            } else {
                updatedCategories.add(category.id)
            }
            filter.copy(categories = updatedCategories.toPersistentSet())
        }
    }

    /**
     * Adds the option if it is missing and removes it if present.
     */
    fun onAdditionalInfoClick(additionalInfo: OrganizationsFilterAdapter.AdditionalInfo) {
        val filter = currentFilter.value ?: return
        val updatedAdditionalInfo = filter.additionalInfo.toMutableSet()
        if (additionalInfo in updatedAdditionalInfo) {
            updatedAdditionalInfo.remove(additionalInfo)
        } else {
            updatedAdditionalInfo.add(additionalInfo)
        }
        currentFilter.value = filter.copy(additionalInfo = updatedAdditionalInfo.toPersistentSet())
    }

    fun onSubmitClick() = viewModelScope.safeLaunch {
        val filter = currentFilter.value ?: return@safeLaunch
        // The count is null while it is loading or has failed.
        val count = organizersCountState.value.data
        // Only a known count of exactly zero leads to the empty-search screen; an unknown count
        // still returns the filter.
        if (count == null || count != 0L) {
            uiEffects.emit(UiEffect.CloseWithResult(filter))
        } else {
            uiEffects.emit(UiEffect.NavigateToEmptySearch)
        }
    }

    /**
     * True if any criterion is set. It is also true when there is no location at all but the user
     * location has coordinates, because null then differs from those coordinates.
     */
    private fun shouldLoadCount(
        filter: OrganizersSearchFilter,
        userLocation: Location?,
    ): Boolean = filter.location != null
        || filter.categories.isNotEmpty()
        || filter.organizationType != null
        || filter.additionalInfo.isNotEmpty()
        || filter.location?.coordinates != userLocation?.coordinates
}
