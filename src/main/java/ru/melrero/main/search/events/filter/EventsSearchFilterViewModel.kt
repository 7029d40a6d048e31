/*
 * Holds the editable state of an event search filter screen and turns user clicks into new filter
 * copies and one-shot UI effects. setRequest must be called first, because until it seeds the
 * filter every handler that edits it returns without change. The current filter, the request
 * source and the user's location are combined into a count request, which keys a replica that
 * loads how many events match. Category and tag choices come from two combined replicas. Load
 * errors from either replica become messages, a filter-data error with nothing loaded also
 * navigates back, and submit closes with the filter or opens the empty search when the known count
 * is zero.
 */
package ru.melrero.main.search.events.filter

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
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import me.brabebex.replica.algebra.normal.combine
import me.brabebex.replica.algebra.normal.withKey
import me.brabebex.replica.single.Loadable
import me.brabebex.replica.single.Replica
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
import ru.melrero.api.search.EventsSearchFilterCountRequest
import ru.melrero.api.search.SearchFiltersRepository
import ru.melrero.domain.Category
import ru.melrero.domain.OnlineStatus
import ru.melrero.domain.Tag
import ru.melrero.domain.common.Location
import ru.melrero.domain.events.AgeRestriction
import ru.melrero.main.search.toQuery
import kotlinx.coroutines.flow.combine as combineFlows

class EventsSearchFilterViewModel(
    searchFiltersRepository: SearchFiltersRepository,
    errorHandler: ErrorHandler,
    private val accountManager: AccountManager,
) : ViewModel(), Activable by activable() {

    /**
     * Has no replay and no buffer, so an effect emitted while nothing collects is dropped, and
     * emit suspends until the current collectors take it.
     */
    private val uiEffects = MutableSharedFlow<UiEffect>()
    /**
     * Null until setRequest seeds it; every edit handler reads it first and returns on null.
     */
    private val currentFilter = MutableStateFlow<EventsSearchFilter?>(null)
    /**
     * Only setRequest changes it, choosing Map when opened from the events map and Search
     * otherwise; it is passed on in each count request.
     */
    private val sourceState = MutableStateFlow(EventsSearchFilterCountRequest.Source.Search)
    /**
     * Snapshot of the account location taken in setRequest; clearing restores it, and
     * wereAnyFiltersApplied and shouldLoadCount compare coordinates against it.
     */
    private val userLocationState = MutableStateFlow<Location?>(null)

    val filterState: StateFlow<EventsSearchFilter?> = currentFilter.asStateFlow()

    /**
     * Pairs the categories and tags replicas into one EventsSearchFilterData, so onCategoryClick
     * can act only once filtersDataState holds data.
     */
    private val filtersDataReplica = combine(
        searchFiltersRepository.eventsSearchFilterCategoriesReplica,
        searchFiltersRepository.eventsSearchFilterTagsReplica,
        ::EventsSearchFilterData,
    )
    val filtersDataState: StateFlow<Loadable<EventsSearchFilterData>> =
        filtersDataReplica.observe(this, errorHandler, R.string.error_load_failed.rString)

    /**
     * Recomputed on every change of filter, source or location; null stands for no request, which
     * is the case before setRequest and whenever shouldLoadCount is false.
     */
    private val countRequestState = combineFlows(
        currentFilter,
        sourceState,
        userLocationState,
    ) { currentFilter, source, userLocation ->
        if (currentFilter != null && currentFilter.shouldLoadCount(userLocation)) {
            EventsSearchFilterCountRequest(
                currentFilter.toQuery(),
                source,
            )
        } else {
            null
        }
    }.stateInNullable(viewModelScope)

    /**
     * Keyed by the count request, so the count followed by eventsCountState switches whenever the
     * request changes.
     */
    private val eventsCountReplica: Replica<Long> =
        searchFiltersRepository.eventsSearchFilterCountReplica.withKey(countRequestState)
    val eventsCountState: StateFlow<Loadable<Long>> =
        eventsCountReplica.observe(this, errorHandler, R.string.error_load_failed.rString)

    val uiEffectsFlow = uiEffects.asSharedFlow()

    init {
        viewModelScope.safeLaunch {
            // Only an error without any loaded data closes the screen
            filtersDataState
                .map { loadable -> loadable.error?.takeIf { loadable.data == null } }
                .distinctUntilChanged()
                .collect {
                    // Null means no error or data already present; since distinctUntilChanged
                    // drops repeats, one error gives one message and one back navigation.
                    if (it != null) {
                        uiEffects.emit(UiEffect.ShowMessage(R.string.error_load_failed.rString))
                        uiEffects.emit(UiEffect.NavigateBack)
                    }
                }
        }
        // Unlike the filter-data watcher, any count error shows a message even while an earlier
        // count is held, and it never leaves the screen.
        viewModelScope.safeLaunch {
            eventsCountState
                .map { it.error }
                .distinctUntilChanged()
                .collect {
                    if (it != null) {
                        uiEffects.emit(UiEffect.ShowMessage(R.string.error_load_failed.rString))
                    }
                }
        }
    }

    fun setRequest(request: EventsSearchFilterRequest, isFromEventsMap: Boolean) {
        // Once a filter exists, later calls are ignored, so the user's edits are kept.
        if (currentFilter.value != null) return
        // Source and location are set before the filter, so the first non-null count request is
        // built with them rather than with the defaults.
        sourceState.value = if (isFromEventsMap) {
            EventsSearchFilterCountRequest.Source.Map
        } else {
            EventsSearchFilterCountRequest.Source.Search
        }
        userLocationState.value = accountManager.userLocation
        currentFilter.value = request.filter
    }

    fun isClearEnabled(): Boolean = currentFilter.value?.wereAnyFiltersApplied() ?: false

    fun onClearClick() {
        val filter = currentFilter.value ?: return
        // Location returns to the user's location rather than null, so the coordinate check in
        // wereAnyFiltersApplied also reads as unchanged and isClearEnabled turns false.
        currentFilter.value = filter.copy(
            onlineStatus = OnlineStatus.All,
            categories = persistentSetOf(),
            tags = persistentSetOf(),
            requirements = persistentSetOf(),
            location = userLocationState.value,
            radius = null,
            ageRestriction = null,
        )
    }

    fun onCategoryClick(category: Category) {
        val filter = currentFilter.value ?: return
        // The full category list comes from the loaded filter data; before it arrives the click is
        // ignored.
        val allCategories = filtersDataState.value.data?.allCategories ?: return
        // The All pseudo-entry toggles the whole list: if the selected ids equal the ids of all
        // real categories, it clears the selection, otherwise it selects every real one. Example:
        // with A and B loaded and {A} selected, one click gives {A, B} and a second gives {}.
        currentFilter.value = if (category == Category.restoreAllCategory()) {
            if (filter.categories.map { it.id }.toSet() ==
                (allCategories - Category.restoreAllCategory()).map { it.id }.toSet()
            ) {
                filter.copy(categories = persistentSetOf())
            } else {
                filter.copy(categories = (allCategories - Category.restoreAllCategory())
                    .toPersistentSet())
            }
        } else {
            // Other categories toggle by id, not by object equality, so a stored entry with the
            // same id is removed even if its other fields differ.
            val tmpList = filter.categories.toMutableSet()
            if (tmpList.any { it.id == category.id }) {
                tmpList.removeAll { it.id == category.id }
            } else {
                tmpList.add(category)
            }
            filter.copy(categories = tmpList.toPersistentSet())
        }
    }

    fun onTagClick(tag: Tag) {
        val filter = currentFilter.value ?: return
        // The filter stores tag identities rather than Tag objects; a click adds the identity if
        // absent and removes it if present.
        val tmpTags = filter.tags.toMutableSet()
        if (tmpTags.contains(tag.identity)) {
            tmpTags.remove(tag.identity)
        } else {
            tmpTags.add(tag.identity)
        }
        currentFilter.value = filter.copy(tags = tmpTags.toPersistentSet())
    }

    fun onRadiusClick(radius: Int) {
        val filter = currentFilter.value ?: return
        currentFilter.value = filter.copy(radius = radius)
    }

    fun onOnlineStatusClick(status: OnlineStatus) {
        val filter = currentFilter.value ?: return
        currentFilter.value = filter.copy(onlineStatus = status)
    }

    fun onAgeRestrictionClick() = viewModelScope.safeLaunch {
        val filter = currentFilter.value
        // Sends the current age name so the picker can mark it; null when no filter or no
        // restriction is set.
        uiEffects.emit(UiEffect.OpenAgeRestrictionSelection(filter?.ageRestriction?.ageName))
    }

    fun onAgeRestrictionSelected(ageName: String?) {
        val currentFilter = currentFilter.value ?: return
        // Maps the picked name back to an entry; a name that matches no entry gives null, which
        // clears the restriction.
        val ageRestriction = AgeRestriction.entries.find { it.ageName == ageName }
        this.currentFilter.value = currentFilter.copy(ageRestriction = ageRestriction)
    }

    fun onCityClick() = viewModelScope.safeLaunch {
        uiEffects.emit(UiEffect.OpenCitySelection(Country.Special(CountryName.Russia.title)))
    }

    fun onLocationSelected(location: Location?) {
        val currentFilter = currentFilter.value ?: return
        this.currentFilter.value = currentFilter.copy(location = location)
    }

    fun onSubmitClick() = viewModelScope.safeLaunch {
        val filter = currentFilter.value ?: return@safeLaunch
        // A count with no data is treated as non-zero. Example: data 0 opens the empty search,
        // while data 5 or no data closes with the result.
        if (eventsCountState.value.data?.let { it != 0L } ?: true) {
            uiEffects.emit(UiEffect.CloseWithResult(
                EventsSearchFilterResult(
                    filter = filter,
                    wereAnyFiltersApplied = filter.wereAnyFiltersApplied(),
                ))
            )
        } else {
            uiEffects.emit(UiEffect.NavigateToEmptySearch)
        }
    }

    /**
     * A location counts as changed when its coordinates differ from the user location snapshot, so
     * a null location while a user location is known also counts as applied.
     */
    private fun EventsSearchFilter.wereAnyFiltersApplied(): Boolean {
        return categories.isNotEmpty()
                || tags.isNotEmpty()
                || requirements.isNotEmpty()
                || onlineStatus != OnlineStatus.All
                || location?.coordinates != userLocationState.value?.coordinates
                || radius != null
                || ageRestriction != null
    }

    // The count is skipped only for a filter without location and without any applied criteria
    private fun EventsSearchFilter.shouldLoadCount(userLocation: Location?): Boolean {
        // The coordinate clause matters only when location is null; it is then true whenever the
        // user location has non-null coordinates, so the count is skipped only when neither exists
        // and no other criterion is set.
        return location != null ||
                categories.isNotEmpty() ||
                tags.isNotEmpty() ||
                requirements.isNotEmpty() ||
                onlineStatus != OnlineStatus.All ||
                location?.coordinates != userLocation?.coordinates ||
                radius != null ||
                ageRestriction != null
    }

    data class EventsSearchFilterData(
        private val categories: List<Category>,
        val allTags: List<Tag>,
    ) {

        /**
         * Prepends the All pseudo-category to the loaded ones so the UI can list it;
         * onCategoryClick subtracts it again before storing a selection.
         */
        val allCategories: PersistentSet<Category> =
            (listOf(Category.restoreAllCategory()) + categories).toPersistentSet()
    }

    sealed interface UiEffect {

        data class ShowMessage(val message: RString) : UiEffect

        data object NavigateBack : UiEffect

        data object NavigateToEmptySearch : UiEffect

        data class OpenAgeRestrictionSelection(val checkedItem: String?) : UiEffect

        data class OpenCitySelection(val country: Country) : UiEffect

        data class CloseWithResult(val result: EventsSearchFilterResult) : UiEffect
    }
}
