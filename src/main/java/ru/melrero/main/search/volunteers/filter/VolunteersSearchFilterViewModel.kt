/*
 * Holds the state of the volunteer search filter screen and turns user actions into filter edits
 * and one-shot UI effects. The screen seeds the filter once through setRequest, and each click
 * handler then replaces currentFilter with a modified copy. Every change to the filter or the
 * stored user location recomputes a count request. That request keys the count replica, so the
 * screen can show how many volunteers match. Two init collectors watch the category and count
 * loads and turn their errors into messages, and an initial categories failure also navigates
 * back.
 */
package ru.melrero.main.search.volunteers.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.library.android.string.RString
import common.library.android.string.rString
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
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
import ru.melrero.api.search.SearchFiltersRepository
import ru.melrero.api.search.VolunteersSearchFilterCountRequest
import ru.melrero.domain.Category
import ru.melrero.domain.common.Location
import ru.melrero.main.search.toQuery

internal class VolunteersSearchFilterViewModel(
    searchFiltersRepository: SearchFiltersRepository,
    errorHandler: ErrorHandler,
    private val accountManager: AccountManager
) : ViewModel(), Activable by activable() {

    sealed interface UiEffect {
        data class CloseWithResult(val result: VolunteersSearchFilter) : UiEffect
        data class ShowMessage(val message: RString) : UiEffect
        data object NavigateToEmptySearch : UiEffect
        data class OpenCitySelection(val country: Country) : UiEffect
        data object NavigateBack : UiEffect
    }

    /**
     * Snapshot of the account's location taken in setRequest; it is the location that Clear
     * restores and the baseline that isClearEnabled compares against.
     */
    private val userLocationState = MutableStateFlow<Location?>(null)

    private val currentFilter = MutableStateFlow<VolunteersSearchFilter?>(null)

    val filterState = currentFilter.asStateFlow()

    /**
     * Null when there is no filter yet or shouldLoadCount says no count is needed; otherwise it
     * wraps the filter converted to a query.
     */
    private val countRequestState = combine(currentFilter, userLocationState) { filter, userLocation ->
        if (filter == null || !shouldLoadCount(filter, userLocation)) {
            return@combine null
        }

        VolunteersSearchFilterCountRequest(filter.toQuery())
    }.stateInNullable(viewModelScope)

    private val volunteersCountReplica = searchFiltersRepository.volunteersSearchFilterCountReplica.withKey(countRequestState)

    val filtersDataState = searchFiltersRepository.volunteersSearchFilterCategoriesReplica.observe(
        this,
        errorHandler,
        R.string.error_load_failed.rString
    )

    val volunteersCountState = volunteersCountReplica.observe(
        this,
        errorHandler,
        R.string.error_load_failed.rString
    )

    /**
     * Has no replay, so an effect emitted while nobody collects uiEffectsFlow is dropped rather
     * than delivered later.
     */
    private val uiEffects = MutableSharedFlow<UiEffect>()

    val uiEffectsFlow = uiEffects.asSharedFlow()

    init {
        // Close on initial load error
        viewModelScope.safeLaunch {
            // Only an error with no data counts, so a failed refresh over already loaded
            // categories keeps the screen open; distinctUntilChanged stops the same error from
            // closing the screen twice.
            filtersDataState
                .map { if (it.error != null && it.data == null) it.error else null }
                .distinctUntilChanged()
                .collect {
                    if (it != null) {
                        uiEffects.emit(UiEffect.ShowMessage(R.string.error_load_failed.rString))
                        uiEffects.emit(UiEffect.NavigateBack)
                    }
                }
        }

        // Show message on count loading error
        viewModelScope.safeLaunch {
            // Unlike the categories watcher, any count error shows a message, even when an older
            // count is still present.
            volunteersCountState
                .map { it.error }
                .distinctUntilChanged()
                .collect {
                    if (it != null) {
                        uiEffects.emit(UiEffect.ShowMessage(R.string.error_load_failed.rString))
                    }
                }
        }
    }

    fun setRequest(request: VolunteersSearchFilterRequest) {
        // Only the first request is applied, so later calls keep the user's edits.
        if (currentFilter.value != null) {
            return
        }

        // Set before the filter so that, when the filter arrives, the combined count request
        // already sees the account location.
        userLocationState.value = accountManager.userLocation
        currentFilter.value = request.filter
    }

    fun isClearEnabled(): Boolean {
        val filter = currentFilter.value
        return when {
            filter == null -> false
            // Matches exactly the state onClearClick produces, so Clear is disabled when it would
            // change nothing; location is compared by coordinates only.
            filter.categories.isEmpty()
                    && filter.location?.coordinates == userLocationState.value?.coordinates
                    && filter.isOrganizer == null-> false
            else -> true
        }
    }

    fun onClearClick() {
        val filter = currentFilter.value ?: return
        currentFilter.value = filter.copy(
            categories = persistentSetOf(),
            location = userLocationState.value,
            isOrganizer = null
        )
    }

    /**
     * Always offers city selection within the special Russia country.
     */
    fun onCityClick() = viewModelScope.safeLaunch {
        uiEffects.emit(UiEffect.OpenCitySelection(Country.Special(CountryName.Russia.title)))
    }

    fun onLocationSelected(location: Location?) {
        val filter = currentFilter.value ?: return
        currentFilter.value = filter.copy(location = location)
    }

    fun onIsOrganizerClick() {
        val filter = currentFilter.value ?: return
        currentFilter.value = filter.copy(
            isOrganizer = when (filter.isOrganizer) {
                true -> false
                false -> true
                null -> true
            }
        )
    }

    fun onCategoryClick(category: Category) {
        val filter = currentFilter.value ?: return
        val data = filtersDataState.value.data.orEmpty()

        currentFilter.value = when (category) {
            // Select-all toggle: with loaded ids {1,2,3}, a selection of {1} becomes {1,2,3}, and
            // a second click empties it. Before the categories load, ids is empty, so this branch
            // always yields an empty set.
            Category.restoreAllCategory() -> {
                val ids = data.map { it.id }.toPersistentSet()
                if (filter.categories == ids) {
                    filter.copy(categories = persistentSetOf())
                } else {
                    filter.copy(categories = ids)
                }
            }
            else -> {
                // Toggles one id: with {1,3}, clicking 3 gives {1} and clicking 2 gives {1,2,3}.
                val ids = filter.categories.toMutableSet()
                if (category.id in ids) {
                    ids.remove(category.id)
                } else {
                    ids.add(category.id)
                }

                filter.copy(categories = ids.toPersistentSet())
            }
        }
    }

    fun onSubmitClick() = viewModelScope.safeLaunch {
        val filter = currentFilter.value ?: return@safeLaunch

        // Only a loaded count of exactly zero leads to the empty-search screen; a missing count
        // (not loaded, not requested or failed) still closes with the filter.
        when (volunteersCountState.value.data) {
            0L -> {
                uiEffects.emit(UiEffect.NavigateToEmptySearch)
            }
            else -> {
                uiEffects.emit(UiEffect.CloseWithResult(filter))
            }
        }
    }

    private fun shouldLoadCount(
        filter: VolunteersSearchFilter,
        userLocation: Location?
    ) = when {
        filter.location != null -> true
        filter.categories.isNotEmpty() -> true
        filter.isOrganizer != null -> true
        // Reached only when the filter has no location, categories or organizer flag, so the left
        // side is null, and the count is skipped only when the user location or its coordinates
        // are null too.
        filter.location?.coordinates == userLocation?.coordinates -> false
        else -> true
    }
}
