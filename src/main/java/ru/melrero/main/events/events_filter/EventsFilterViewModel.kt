/*
 * Keeps the state of the events filter screen: an events request set from outside, and the filter
 * parameters the user edits. `setEventsRequest` must run first, because until then the parameters
 * are null and every click handler returns early. Each click replaces the parameters with a copy.
 * The combined request and parameters are the key for the event count replica. On submit, the kind
 * of request decides which navigation effect is sent through `uiEffectsFlow`.
 */
package ru.melrero.main.events.events_filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.library.android.string.rString
import common.library.core.collection.orEmptySet
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import me.brabebex.replica.algebra.normal.combine
import me.brabebex.replica.algebra.normal.withKey
import me.brabebex.replica.single.Loadable
import me.brabebex.replica.single.Replica
import me.brabebex.replica.view_model.Activable
import me.brabebex.replica.view_model.activable
import ru.melrero.R
import ru.melrero.address_selector.Country
import ru.melrero.address_selector.CountryName
import ru.melrero.api.error_handler.ErrorHandler
import ru.melrero.api.events.EventsRepository
import ru.melrero.api.replica.observe
import ru.melrero.api.replica.stateInNullable
import ru.melrero.domain.CategoryId
import ru.melrero.domain.OnlineStatus
import ru.melrero.domain.TagId
import ru.melrero.domain.common.Location
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.events.EventsFilterParams
import ru.melrero.domain.events.EventsFilterParamsWithRequest
import ru.melrero.domain.events.EventsRequest
import ru.melrero.domain.vacancy.VacancyRequirements
import ru.melrero.domain.vacancy.hardcodedRequirements

/**
 * The view model is an `Activable` through the `activable()` delegate, and it passes itself as the
 * first argument to each `observe` call below.
 */
class EventsFilterViewModel(
    eventsRepository: EventsRepository,
    errorHandler: ErrorHandler,
) : ViewModel(), Activable by activable() {

    /**
     * One-shot navigation commands for the screen. Only `NavigateToNearEvents` carries tags,
     * requirements and location, and the last two are filled in only for a near-events request.
     */
    sealed interface UiEffect {
        data class NavigateToCitySelection(val country: Country) : UiEffect
        data class NavigateToAllEvents(
            val categories: Set<CategoryId>,
            val onlineStatus: OnlineStatus,
        ) : UiEffect

        data class NavigateToNearEvents(
            val categories: Set<CategoryId>,
            val tags: Set<TagId>,
            val onlineStatus: OnlineStatus,
            val requirements: Set<VacancyRequirements>? = null,
            val location: Location? = null,
        ) : UiEffect

        data object NavigateToEmptySearch : UiEffect

        data class NavigateToOrganizationEvents(
            val categories: Set<CategoryId>,
            val onlineStatus: OnlineStatus,
            val organizerId: OrganizerId,
        ) : UiEffect
    }

    /**
     * A `MutableSharedFlow` with no replay and no buffer, so `emit` suspends until every current
     * collector has taken the effect, and an effect sent while nothing collects is dropped.
     */
    private val _uiEffects = MutableSharedFlow<UiEffect>()

    /**
     * Both this and `_filterParamsState` stay null until `setEventsRequest` runs.
     */
    private val _eventsRequestState = MutableStateFlow<EventsRequest?>(null)
    private val _filterParamsState = MutableStateFlow<EventsFilterParams?>(null)

    /**
     * Gives a non-null value only when parameters and request are both set. For example, a request
     * with no parameters yet gives null. It is used as the key that `withKey` applies to the count
     * replica.
     */
    private val filterParamsWithRequestState: StateFlow<EventsFilterParamsWithRequest?> =
        combine(_filterParamsState, _eventsRequestState) { params, request ->
            if (params != null && request != null) {
                EventsFilterParamsWithRequest(params, request)
            } else {
                null
            }
        }.stateInNullable(viewModelScope)

    /**
     * Joins the categories and tags replicas into one `EventFiltersViewData` value for the screen.
     */
    private val filtersDataReplica: Replica<EventFiltersViewData> = combine(
        eventsRepository.eventsCategoriesReplica,
        eventsRepository.eventsTagsReplica,
        ::EventFiltersViewData
    )

    /**
     * Is null when the repository provides no count replica. Otherwise it follows
     * `filterParamsWithRequestState` as its key, so each edit of the parameters or the request
     * changes the key.
     */
    private val eventsCountReplica: Replica<Int>? = eventsRepository.eventsCountByFilterParamsWithRequestReplica?.withKey(
        filterParamsWithRequestState,
    )

    /**
     * Without a count replica the count stays absent: the submit button keeps its text and submit
     * still navigates to the results.
     */
    val eventsCountByFilterParamsWithRequestState: StateFlow<Loadable<Int>> =
        eventsCountReplica?.observe(
            this,
            errorHandler,
            R.string.error_load_failed.rString,
        ) ?: MutableStateFlow<Loadable<Int>>(Loadable()).asStateFlow()

    /**
     * A read-only view of the parameters. Changes are made only through the click and set methods
     * below.
     */
    val filterParamsState: StateFlow<EventsFilterParams?> = _filterParamsState.asStateFlow()

    /**
     * `onAllCategoriesClick` reads the category list from here, so that toggle does nothing until
     * this data has loaded.
     */
    val filtersDataState: StateFlow<Loadable<EventFiltersViewData>> =
        filtersDataReplica.observe(
            this,
            errorHandler,
            R.string.error_load_failed.rString,
        )

    /**
     * The screen should collect this before effects are sent, because effects sent with no
     * collector are lost.
     */
    val uiEffectsFlow: SharedFlow<UiEffect> = _uiEffects.asSharedFlow()

    /**
     * Resets to the plain defaults: empty categories and tags, `OnlineStatus.All`, no location and
     * no requirements. This also drops any categories, tags or location that the request itself
     * set at the start.
     */
    fun onClearClick(): Job = viewModelScope.launch {
        if (_eventsRequestState.value != null) {
            _filterParamsState.value = buildSelectedFilters()
        }
    }

    /**
     * Toggles between all categories and none. For example, with loaded ids {1,2,3}, a selection
     * of {1,2} becomes {1,2,3}, and clicking again gives {}.
     */
    fun onAllCategoriesClick(): Job = viewModelScope.launch {
        val filterParams = _filterParamsState.value ?: return@launch
        val allCategories = filtersDataState.value.data?.allCategories ?: return@launch
        _filterParamsState.value = filterParams.copy(
            categories = if (filterParams.categories == allCategories.map { it.id }.toSet()) {
                emptySet()
            } else {
                allCategories.map { it.id }.toSet()
            }
        )
    }

    /**
     * Null categories stay null, so a click never starts a selection. A selected id is removed and
     * any other id is added, each on a fresh copy so the earlier state's set is never changed in
     * place.
     */
    fun onCategoryClick(categoryId: CategoryId): Job = viewModelScope.launch {
        val filterParams = _filterParamsState.value ?: return@launch
        val categories = filterParams.categories
        _filterParamsState.value = filterParams.copy(
            categories = when {
                categories == null -> null
                categories.contains(categoryId) -> categories.toMutableSet().apply {
                    remove(
                        categoryId
                    )
                }

                else -> categories.toMutableSet().apply { add(categoryId) }
            }
        )
    }

    /**
     * The same toggle as `onCategoryClick`, applied to tags. A null tag set stays null.
     */
    fun onTagClick(tagId: TagId): Job = viewModelScope.launch {
        val filterParams = _filterParamsState.value ?: return@launch
        val tags = filterParams.tags
        _filterParamsState.value = filterParams.copy(
            tags = when {
                tags == null -> null
                tags.contains(tagId) -> tags.toMutableSet().apply { remove(tagId) }
                else -> tags.toMutableSet().apply { add(tagId) }
            }
        )
    }

    /**
     * Replaces the online status outright; there is no toggle back.
     */
    fun onOnlineStatusClick(onlineStatus: OnlineStatus): Job = viewModelScope.launch {
        val filterParams = _filterParamsState.value ?: return@launch
        _filterParamsState.value = filterParams.copy(
            onlineStatus = onlineStatus
        )
    }

    /**
     * Single choice: clicking the selected requirement removes it, and any other click replaces
     * the whole set with just that one. For example, {A} with a click on B gives {B}, and clicking
     * B again gives {}.
     */
    fun onRequirementClick(requirement: VacancyRequirements): Job = viewModelScope.launch {
        val filterParams = _filterParamsState.value ?: return@launch
        val requirements = filterParams.requirementIds

        _filterParamsState.value = filterParams.copy(
            requirementIds = if (requirements?.contains(requirement) == true) {
                requirements.toMutableSet().apply { remove(requirement) }
            } else {
                setOf(requirement)
            }
        )
    }

    /**
     * The country is always the fixed special entry named from `CountryName.Russia`.
     */
    fun onCitySelectionClick(): Job = viewModelScope.launch {
        _uiEffects.emit(
            UiEffect.NavigateToCitySelection(country = Country.Special(CountryName.Russia.title))
        )
    }

    /**
     * Does nothing unless both the parameters and the request are set. Null categories and tags
     * become empty sets, and a null online status becomes `OnlineStatus.All`.
     */
    fun onFilterSubmitClick(): Job = viewModelScope.launch {
        val filterParams = _filterParamsState.value ?: return@launch
        val request = _eventsRequestState.value ?: return@launch

        when (request) {
            is EventsRequest.ActualEvents,
            is EventsRequest.RecommendedEvents,
            is EventsRequest.OrganizationFullEvents -> _uiEffects.emit(
                UiEffect.NavigateToNearEvents(
                    categories = filterParams.categories.orEmpty(),
                    tags = filterParams.tags.orEmpty(),
                    onlineStatus = filterParams.onlineStatus ?: OnlineStatus.All,
                )
            )

            is EventsRequest.AllEvents -> _uiEffects.emit(
                UiEffect.NavigateToAllEvents(
                    categories = filterParams.categories.orEmpty(),
                    onlineStatus = filterParams.onlineStatus ?: OnlineStatus.All
                )
            )

            is EventsRequest.NearEvents -> {
                // The count is absent while it loads, after a failure, or when there is no count
                // replica.
                val eventsCount = eventsCountByFilterParamsWithRequestState.value.data
                // Only a loaded count of exactly zero leads to the empty-search screen. An absent
                // count still navigates to the results.
                if (eventsCount != null && eventsCount == 0) {
                    _uiEffects.emit(UiEffect.NavigateToEmptySearch)
                } else {
                    // Each chosen requirement is swapped for the `hardcodedRequirements` entry
                    // with the same title, and requirements with no match are dropped.
                    _uiEffects.emit(
                        UiEffect.NavigateToNearEvents(
                            categories = filterParams.categories.orEmpty(),
                            tags = filterParams.tags.orEmpty(),
                            onlineStatus = filterParams.onlineStatus ?: OnlineStatus.All,
                            requirements = filterParams.requirementIds
                                ?.mapNotNull { item ->
                                    hardcodedRequirements.find { it.title == item.title }
                                }
                                ?.toSet(),
                            location = filterParams.location
                        )
                    )
                }
            }

            is EventsRequest.OrganizationEvents -> _uiEffects.emit(
                UiEffect.NavigateToOrganizationEvents(
                    categories = filterParams.categories.orEmpty(),
                    onlineStatus = filterParams.onlineStatus ?: OnlineStatus.All,
                    organizerId = request.organizerId
                )
            )
        }

    }

    /**
     * The request is replaced on every call, but parameters are built only the first time. A later
     * request therefore keeps the user's edits, while the count key still follows the new request.
     */
    fun setEventsRequest(request: EventsRequest): Job = viewModelScope.launch {
        _eventsRequestState.emit(request)

        if (_filterParamsState.value == null) {
            _filterParamsState.value = buildSelectedFilters(request)
        }
    }

    /**
     * While the parameters are still null this leaves them null, so a location set before
     * `setEventsRequest` is lost.
     */
    fun setLocation(location: Location?): Job = viewModelScope.launch {
        val filterParams = _filterParamsState.value

        _filterParamsState.value = filterParams?.copy(location = location)
    }

    /**
     * Takes the starting categories and tags from the request. Only a near-events request also
     * gives a starting location. Actual, organization-full and recommended requests start from the
     * plain defaults.
     */
    private fun buildSelectedFilters(request: EventsRequest): EventsFilterParams =
        when (request) {
            is EventsRequest.OrganizationEvents -> buildSelectedFilters(
                categories = request.filterCategories.orEmptySet(),
                tags = request.filterTags.orEmptySet()
            )

            is EventsRequest.AllEvents -> buildSelectedFilters(
                categories = request.filterCategories.orEmptySet(),
                tags = request.filterTags.orEmptySet()
            )

            is EventsRequest.NearEvents -> buildSelectedFilters(
                categories = request.filterCategories.orEmptySet(),
                tags = request.filterTags.orEmptySet(),
                location = request.location
            )

            is EventsRequest.ActualEvents,
            is EventsRequest.OrganizationFullEvents,
            is EventsRequest.RecommendedEvents -> buildSelectedFilters()
        }

    /**
     * Requirements start empty, and radius and age restriction start null, whatever the request
     * was.
     */
    private fun buildSelectedFilters(
        categories: Set<CategoryId> = emptySet(),
        tags: Set<TagId> = emptySet(),
        location: Location? = null,
    ): EventsFilterParams =
        EventsFilterParams(
            categories = categories,
            tags = tags,
            onlineStatus = OnlineStatus.All,
            location = location,
            requirementIds = emptySet(),
            radius = null,
            ageRestriction = null,
        )
}
