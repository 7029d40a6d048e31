/*
 * Drives the home screen by turning location permission state into a location and keying the
 * recommended and actual event replicas by that location. Banners, invites, organizers and a fixed
 * list of services are also exposed as state for the view. User actions arrive through the click
 * handlers, which send metric and analytics events and then emit a UiEffect on a shared flow for
 * the screen to turn into navigation. A location change flows from updateLocationPermission or
 * updateLocationManually through the location replica and on into both event replicas.
 * onRefreshSettings reads and clears Settings flags, so location is reloaded only when one of
 * those flags was set.
 */
package ru.melrero.main.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.library.android.string.rString
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import me.brabebex.replica.algebra.normal.withKey
import me.brabebex.replica.view_model.Activable
import me.brabebex.replica.view_model.activable
import ru.melrero.address_selector.Country
import ru.melrero.address_selector.CountryName
import ru.melrero.api.account.AccessManager
import ru.melrero.api.account.AccountManager
import ru.melrero.api.analytics.AnalyticManager
import ru.melrero.api.error_handler.ErrorHandler
import ru.melrero.api.events.EventsRepository
import ru.melrero.api.home.HomeRepository
import ru.melrero.api.location.LocationRepository
import ru.melrero.api.metric.MetricManager
import ru.melrero.api.replica.observe
import ru.melrero.api.replica.stateInNullable
import ru.melrero.api.settings.Settings
import ru.melrero.domain.AccountType
import ru.melrero.domain.UserId
import ru.melrero.domain.common.Banner
import ru.melrero.domain.common.Location
import ru.melrero.domain.common.organizer.Organizer
import ru.melrero.domain.events.Event
import ru.melrero.domain.events.EventId
import ru.melrero.main.home.adapters.ServicesAdapter
import ru.melrero.main.home.adapters.ServicesAdapter.Service
import ru.melrero.main.home.adapters.ServicesAdapter.Service.Type
import ru.melrero.main.organization.OrganizerRequest

/**
 * Activable is delegated to activable(), and every observe call passes this view model as its
 * first argument, so each observed replica is tied to this view model's activation.
 */
class HomeViewModel(
    private val homeRepository: HomeRepository,
    private val eventsRepository: EventsRepository,
    private val locationRepository: LocationRepository,
    private val accountManager: AccountManager,
    private val accessManager: AccessManager,
    val settings: Settings,
    errorHandler: ErrorHandler,
    private val metricManager: MetricManager,
    private val analyticManager: AnalyticManager
) : ViewModel(), Activable by activable() {

    /**
     * One-shot commands for the screen. Each one is emitted once through uiEffects rather than
     * held as state.
     */
    sealed interface UiEffect {
        data class NavigateToOrganizer(val organizerRequest: OrganizerRequest) : UiEffect
        data class NavigateToEvent(val eventId: EventId) : UiEffect
        data class NavigateToSearch(
            val query: String? = null,
            val isFromHomeFragmentSearch: Boolean = false,
            val isFromHomeFragmentBannerFirst: Boolean = false
        ) : UiEffect

        data class NavigateToSettlement(
            val requestKey: String,
            val country: Country,
            val shouldAskLocationPermission: Boolean
        ) : UiEffect

        data object NavigateToUniversity : UiEffect
        data object NavigateToJournal : UiEffect
        data class NavigateToWebView(val url: String?) : UiEffect
        data object NavigateToActualEvents : UiEffect
        data object NavigateToOrganizations : UiEffect
        data object NavigateToCenters : UiEffect
        data object NavigateToInvites : UiEffect
        data class NavigateToDonorOnBoarding(val userId: UserId) : UiEffect
    }

    /**
     * Has no replay and no buffer, so emit suspends until every current collector has taken the
     * effect. An effect emitted while nothing collects is lost.
     */
    private val uiEffects = MutableSharedFlow<UiEffect>()

    /**
     * Stays null until the view reports the permission. It is the key of the location replica, so
     * the location query starts from a null key.
     */
    private val isLocationPermissionGranted = MutableStateFlow<Boolean?>(null)
    /**
     * Invites start expanded until the view calls updateInvitesExpanded.
     */
    private val isInvitesExpanded = MutableStateFlow(true)

    private val locationByPermissionGrantedReplica = locationRepository.locationByPermissionGrantedReplica
        .withKey(isLocationPermissionGranted)
    private val locationByPermissionGrantedState = locationByPermissionGrantedReplica
        .observe(this, errorHandler, ru.melrero.R.string.error_load_failed.rString)

    private val invitesState = homeRepository.invitesReplica
        .observe(
            this,
            errorHandler,
            ru.melrero.R.string.home_invites_load_failed.rString
        )

    /**
     * Holds only the loaded location and drops loading and error details. It is null while no
     * location data is present.
     */
    val locationState = locationByPermissionGrantedState
        .map { it.data }
        .stateInNullable(viewModelScope)

    /**
     * Keyed by locationState, so a new location moves the recommended events to that location's
     * key.
     */
    private val recommendedEventsReplica = eventsRepository.recommendedEventsByLocationReplica
        .withKey(locationState)

    val recommendedEventsState = recommendedEventsReplica
        .observe(
            this,
            errorHandler,
            ru.melrero.R.string.home_events_recommended_load_failed.rString
        )

    /**
     * Built once at construction, and nothing in this class writes it again.
     */
    val servicesState: MutableStateFlow<List<ServicesAdapter.Service>> =
        MutableStateFlow(buildServices())

    val bannersState = homeRepository.bannersReplica
        .observe(
            this,
            errorHandler,
            ru.melrero.R.string.home_banners_load_failed.rString
        )

    /**
     * Re-emits whenever either the invites state or the expanded flag changes, pairing the latest
     * value of each.
     */
    val invitesStateWithExpandedFlag = combine(
        invitesState,
        isInvitesExpanded
    ) { invitesState, isInvitesExpanded ->
        invitesState to isInvitesExpanded
    }

    val organizersState = homeRepository.organizersReplica
        .observe(
            this,
            errorHandler,
            ru.melrero.R.string.home_organizers_load_failed.rString
        )

    private val actualEventsReplica = eventsRepository.actualEventsByLocationReplica
        .withKey(locationState)

    val actualEventsState = actualEventsReplica
        .observe(
            this,
            errorHandler,
            ru.melrero.R.string.home_events_actual_load_failed.rString
        )

    val uiEffectsFlow = uiEffects.asSharedFlow()

    /**
     * True only when a user account exists and its type is AccountType.Physic.
     */
    fun isDonorOnBoardingAvailable(): Boolean {
        return accountManager.hasUserAccount() && accountManager.accountType is AccountType.Physic
    }

    /**
     * The click position becomes part of the event name, so position 2 sends
     * "main_banner_card2_click" to both metric and analytics.
     */
    fun onEventClick(event: Event, position: Int) = viewModelScope.launch {
        val index = position
        metricManager.sendSimpleEvent("main_banner_card${index}_click")
        analyticManager.sendSimpleEvent("main_banner_card${index}_click")
        uiEffects.emit(UiEffect.NavigateToEvent(event.eventId))
    }

    /**
     * Differs from onLastCardSearchClick only in its event name and in setting
     * isFromHomeFragmentSearch to true. The last card leaves every search argument at its default.
     */
    fun onFirstCardSearchClick() = viewModelScope.launch {
        metricManager.sendSimpleEvent("main_banner_first_card_search_click")
        analyticManager.sendSimpleEvent("main_banner_first_card_search_click")
        uiEffects.emit(UiEffect.NavigateToSearch(isFromHomeFragmentSearch = true))
    }

    fun onLastCardSearchClick() = viewModelScope.launch {
        metricManager.sendSimpleEvent("main_banner_last_card_search_click")
        analyticManager.sendSimpleEvent("main_banner_last_card_search_click")
        uiEffects.emit(UiEffect.NavigateToSearch())
    }

    /**
     * Centers navigates without sending a metric. University and Journal send a metric event
     * first.
     */
    fun onServiceClick(service: ServicesAdapter.Service) = viewModelScope.launch {
        when (service.type) {
            Type.Centers -> {
                uiEffects.emit(UiEffect.NavigateToCenters)
            }

            Type.University -> {
                metricManager.sendSimpleEvent("university_entrance_click")
                uiEffects.emit(UiEffect.NavigateToUniversity)
            }

            Type.Journal -> {
                metricManager.sendSimpleEvent("journal_entrance_click")
                uiEffects.emit(UiEffect.NavigateToJournal)
            }
        }
    }

    fun onBannerClick(banner: Banner) = viewModelScope.launch {
        // A banner without a URL does nothing.
        val bannerUrl = banner.url ?: return@launch
        // Links of the form ".../event/<id>" open the event screen, anything else opens in a web view
        try {
            // For a URL ending in "/event/42", the split gives "event" as the second-to-last part
            // and "42" as the last, so the event screen opens with id 42.
            val urlParts = bannerUrl.split("/")
            val lastPart = urlParts.last()
            // A URL with no slash gives a one-element list, so index -1 throws. A non-numeric last
            // part makes toLong throw. Both cases land in the catch below.
            val preLastPart = urlParts[urlParts.size - 2]

            if (preLastPart == "event") {
                val eventId = EventId.restore(lastPart.toLong())
                uiEffects.emit(UiEffect.NavigateToEvent(eventId))
            } else {
                uiEffects.emit(UiEffect.NavigateToWebView(banner.url))
            }
        } catch (e: Exception) {
            uiEffects.emit(UiEffect.NavigateToWebView(banner.url))
        }
    }

    /**
     * Sends the organization id to analytics, and the request carries both the organizer id and
     * the organization id.
     */
    fun onOrganizerClick(organizer: Organizer) = viewModelScope.launch {
        metricManager.sendSimpleEvent("home_organization_click")
        analyticManager.sendEventWithId("home_organization_click", organizer.organizationId)
        uiEffects.emit(
            UiEffect.NavigateToOrganizer(
                OrganizerRequest(organizer.id, organizer.organizationId)
            )
        )
    }

    fun onActualEventClick(event: Event) = viewModelScope.launch {
        metricManager.sendSimpleEvent("home_event_click")
        analyticManager.sendEventWithId("home_event_click", event.eventId)
        uiEffects.emit(UiEffect.NavigateToEvent(event.eventId))
    }

    /**
     * Emits nothing when there is no account info or the account has no identity.
     */
    fun onDonorOnBoardingClick() = viewModelScope.launch {
        val account = accountManager.info ?: return@launch
        val userId = account.identity ?: return@launch
        uiEffects.emit(UiEffect.NavigateToDonorOnBoarding(userId))
    }

    /**
     * Reports the click to both metric and analytics before opening the full list of actual
     * events.
     */
    fun onActualEventsClick() = viewModelScope.launch {
        metricManager.sendSimpleEvent("home_all_actual_events_click")
        analyticManager.sendSimpleEvent("home_all_actual_events_click")
        uiEffects.emit(UiEffect.NavigateToActualEvents)
    }

    fun onOrganizationsClick() = viewModelScope.launch {
        metricManager.sendSimpleEvent("home_all_organizations_click")
        analyticManager.sendSimpleEvent("home_all_organizations_click")
        uiEffects.emit(UiEffect.NavigateToOrganizations)
    }

    /**
     * Passes the typed query through and marks the search as started from the home screen's search
     * field.
     */
    fun onSearchClick(query: String) = viewModelScope.launch {
        metricManager.sendSimpleEvent("main_on_search_click")
        analyticManager.sendSimpleEvent("main_on_search_click")
        uiEffects.emit(UiEffect.NavigateToSearch(query, isFromHomeFragmentSearch = true))
    }

    fun onInvitesClick() = viewModelScope.launch {
        uiEffects.emit(UiEffect.NavigateToInvites)
    }

    /**
     * The country is always the special Russia entry, and the settlement screen is told not to ask
     * for location permission.
     */
    fun onSettlementClick(requestKey: String) = viewModelScope.launch {
        uiEffects.emit(
            UiEffect.NavigateToSettlement(
                requestKey,
                Country.Special(CountryName.Russia.title),
                false
            )
        )
    }

    /**
     * Refreshes all six sources. The location refresh can also move the two event replicas, since
     * they are keyed by the location it produces.
     */
    fun onRefresh() {
        locationByPermissionGrantedReplica.refresh()
        recommendedEventsReplica.refresh()
        actualEventsReplica.refresh()
        homeRepository.bannersReplica.refresh()
        homeRepository.invitesReplica.refresh()
        homeRepository.organizersReplica.refresh()
    }

    /**
     * Reloads only the location. The event replicas follow through their location key.
     */
    fun onRefreshLocation() {
        locationByPermissionGrantedReplica.refresh()
    }

    /**
     * The two flags are checked independently, so if both are set the permission is written and
     * the location reloaded twice. Each flag is cleared after it is handled, so a later call with
     * the flags cleared reloads nothing.
     */
    fun onRefreshSettings(isLocationPermissionGranted: Boolean) {

        if (settings.flags.wereHomeFragmentSettingsShown()) {
            updateLocationPermission(isLocationPermissionGranted)
            onRefreshLocation()
            settings.flags.setHomeFragmentSettingsShown(false)
        }

        if (settings.flags.isProfileUpdated()) {
            updateLocationPermission(isLocationPermissionGranted)
            onRefreshLocation()
            settings.flags.setProfileUpdated(false)
        }

        // Runs on every call, whether or not either flag was set.
        settings.flags.setHomeFragmentShown(true)
    }

    /**
     * Writing this value changes the key of the location replica, which selects the location for
     * the new permission state.
     */
    fun updateLocationPermission(isLocationPermissionGranted: Boolean) {
        this.isLocationPermissionGranted.value = isLocationPermissionGranted
    }

    /**
     * Feeds invitesStateWithExpandedFlag, which re-emits with the new flag.
     */
    fun updateInvitesExpanded(isInvitesExpanded: Boolean) {
        this.isInvitesExpanded.value = isInvitesExpanded
    }

    /**
     * The user-selected flag and the new location are stored before the refresh, so the reload
     * starts only after both are set.
     */
    fun updateLocationManually(location: Location) {
        settings.flags.setLocationSelectedByUser(true)
        accountManager.userLocation = location
        onRefreshLocation()
    }

    /**
     * Returns true and clears local state when no account info is present: the account is removed
     * and the donor onboarding flag is reset. Returns false without changes otherwise.
     */
    fun processLogoutIfNeeded(): Boolean {
        return if (accountManager.info == null) {
            accountManager.removeAccount()
            settings.flags.setDonorOnboardingShown(false)
            true
        } else {
            false
        }
    }

    /**
     * Holds one entry for each Type case handled in onServiceClick, and the list order is the
     * order the services are shown in.
     */
    private fun buildServices() = listOf(
        Service(
            Type.Centers,
            ru.melrero.R.string.dobro_centers_title.rString,
            ru.melrero.R.string.dobro_centers_subtitle.rString,
            ru.melrero.R.drawable.image_dobro_centers_rounded_background,
            ru.melrero.R.drawable.ic_dobro_center_24
        ),
        Service(
            Type.University,
            ru.melrero.R.string.courses_all_title.rString,
            ru.melrero.R.string.courses_all_subtitle.rString,
            ru.melrero.R.drawable.image_dobro_university_round_rounded_background,
            ru.melrero.R.drawable.ic_dobro_university
        ),
        Service(
            Type.Journal,
            ru.melrero.R.string.home_journal_title.rString,
            ru.melrero.R.string.home_journal_subtitle.rString,
            ru.melrero.R.drawable.background_dobro_journal_round,
            ru.melrero.R.drawable.ic_dobro_journal
        )
    )
}
