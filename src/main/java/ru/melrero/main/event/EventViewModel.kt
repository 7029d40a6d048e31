/*
 * Drives an event details screen: the id passed to setEvent keys two replicas, one for event
 * details and one for the paged vacancy list. Their observed states feed the UI, the choice of
 * bottom actions and two collectors started in init. Click handlers read the currently loaded
 * event, send analytics and metrics where applicable, and emit one-shot UiEffect values through a
 * shared flow that the screen collects. Account presence is re-read on each activeFlow emission,
 * so the bottom actions follow sign-in changes.
 */
package ru.melrero.main.event

import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import common.library.android.string.RString
import common.library.android.string.rString

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

import me.brabebex.replica.algebra.normal.withKey
import me.brabebex.replica.algebra.paged.withKey
import me.brabebex.replica.paged.Paged
import me.brabebex.replica.paged.PagedReplica
import me.brabebex.replica.single.Loadable
import me.brabebex.replica.single.Replica
import me.brabebex.replica.view_model.Activable
import me.brabebex.replica.view_model.activable

import ru.melrero.R
import ru.melrero.api.account.AccountManager
import ru.melrero.api.analytics.AnalyticManager
import ru.melrero.api.error_handler.ErrorHandler
import ru.melrero.api.error_handler.safeLaunch
import ru.melrero.api.event.EventRepository
import ru.melrero.api.metric.MetricManager
import ru.melrero.api.metric.Param
import ru.melrero.api.replica.observe
import ru.melrero.domain.Category
import ru.melrero.domain.UserId
import ru.melrero.domain.Vacancy
import ru.melrero.domain.VacancyId
import ru.melrero.domain.common.Location
import ru.melrero.domain.common.organizer.OrganizerType
import ru.melrero.domain.events.EventDetails
import ru.melrero.domain.events.EventId
import ru.melrero.domain.events.EventVacanciesListData
import ru.melrero.domain.events.isUpToDate
import ru.melrero.main.organization.OrganizerRequest
import ru.melrero.main.profile.organization.HelpMessageType

/**
 * The Activable delegate supplies activeFlow, and the view model passes itself to observe so both
 * replicas are observed through it.
 */
class EventViewModel(
    private val eventRepository: EventRepository,
    internal val accountManager: AccountManager,
    errorHandler: ErrorHandler,
    private val metricManager: MetricManager,
    private val analyticManager: AnalyticManager
) : ViewModel(), Activable by activable() {

    /**
     * Created with no replay and no buffer, so an emit with no collector returns at once and the
     * effect is lost; the deeplink collector in init waits for a subscriber for this reason.
     */
    internal val uiEffects = MutableSharedFlow<UiEffect>()
    val uiEffectsFlow = uiEffects.asSharedFlow()

    /**
     * Null until setEvent is called; both replicas below are keyed by this flow, so changing it
     * switches which event and vacancies are observed.
     */
    private val eventIdState = MutableStateFlow<EventId?>(null)

    /** Событие было открыто через deeplink. */
    private val openedFromDeepLinkState = MutableStateFlow(false)

    private val _expandState = MutableStateFlow(ExpandState.Collapsed)
    val expandState = _expandState.asStateFlow()

    private val eventDetailsReplica = eventRepository.eventDetailsByIdReplica
        .withKey(eventIdState)

    /**
     * Any load error is passed to errorHandler together with the generic load-failure message.
     */
    val eventDetailsState = eventDetailsReplica
        .observe(
            this,
            errorHandler,
            R.string.error_load_failed.rString
        )

    private val eventVacanciesReplica = eventRepository.eventVacanciesByEventIdReplica
        .withKey(eventIdState)

    /**
     * Uses a message distinct from the details one, so a vacancies failure can be told apart from
     * a details failure.
     */
    val eventVacanciesState = eventVacanciesReplica
        .observe(
            this,
            errorHandler,
            R.string.event_functions_load_failed.rString
        )

    /**
     * Null whenever details have no data yet; every handler that needs the event returns early in
     * that case instead of emitting.
     */
    val currentEvent
        get() = eventDetailsState.value.data

    /**
     * Eagerly started with a value read at construction, so value is valid immediately, which
     * onVisitClick relies on; distinctUntilChanged drops repeated readings between activations.
     */
    private val hasUserAccountState: StateFlow<Boolean> = activeFlow
        .map { accountManager.hasUserAccount() }
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.Eagerly, accountManager.hasUserAccount())

    /**
     * The initial value is computed synchronously from the current states, so collectors never see
     * a placeholder before the first combined emission.
     */
    val bottomActionsState = combine(
        eventDetailsState,
        hasUserAccountState
    ) { event, hasAccount -> resolveBottomActionsState(event.data, hasAccount) }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            resolveBottomActionsState(eventDetailsState.value.data, hasUserAccountState.value)
        )

    init {
        // Reload the vacancies when the event is loaded but its vacancies are not
        viewModelScope.launch {
            // True only while details are loaded and vacancies still have no data.
            // distinctUntilChanged plus filter triggers one refresh per switch from false to true:
            // details arrive with vacancies null gives true and a refresh, and later identical
            // true values are skipped until vacancies load and the value turns false.
            combine(
                eventVacanciesState,
                eventDetailsState
            ) { vacancies, details -> vacancies.data == null && details.data != null }
                .distinctUntilChanged()
                .filter { it }
                .collect { eventVacanciesReplica.refresh() }
        }
        // An event opened through a deeplink by a guest leads to the authorization stub once
        viewModelScope.launch {
            // hasUserAccount is read on each combined emission, so a guest who signs in before the
            // details load never triggers the stub. take(1) limits it to one emission for the
            // lifetime of this view model.
            combine(
                openedFromDeepLinkState,
                eventDetailsState
            ) { isFromDeepLink, event ->
                isFromDeepLink && event.data != null && !accountManager.hasUserAccount()
            }
                .filter { it }
                .take(1)
                // The screen collects effects from its resume on, which can come after the event: the stub waits for it.
                .collect {
                    // Suspends until at least one collector is subscribed; without it the emit
                    // below could run with no subscriber and be dropped.
                    uiEffects.subscriptionCount.first { it > 0 }
                    uiEffects.emit(UiEffect.NavigateToAuthorizationStub)
                }
        }
    }

    /**
     * @param openedFromDeepLink событие было открыто через deeplink.
     */
    fun setEvent(eventId: EventId, openedFromDeepLink: Boolean) {
        eventIdState.value = eventId
        openedFromDeepLinkState.value = openedFromDeepLink
    }

    /**
     * Refreshes both replicas, so a pull-to-refresh reloads the vacancy list as well as the
     * details.
     */
    fun onRefresh() {
        eventDetailsReplica.refresh()
        eventVacanciesReplica.refresh()
    }

    fun onLoadMoreVacancies() {
        // Requests the next page of the paged vacancies replica for the current event id.
        eventVacanciesReplica.loadNext()
    }

    fun onDescriptionExpandClick() {
        // Flips between the two values; the exhaustive when has no else, so a new ExpandState
        // value must be handled here.
        _expandState.value = when (_expandState.value) {
            ExpandState.Collapsed -> ExpandState.Expanded
            ExpandState.Expanded -> ExpandState.Collapsed
        }
    }

    /**
     * Only when the organizer type is Volunteer does it open a public profile, with a UserId
     * restored from the organizer's unwrapped organizationId converted to Long; every other type
     * opens the organizer screen with both ids.
     */
    fun onOrganizerClick() = viewModelScope.launch {
        val event = currentEvent ?: return@launch
        analyticManager.sendSimpleEvent("event_on_organizer_click")
        metricManager.sendSimpleEvent("event_on_organizer_click")
        if (event.organizer.type != OrganizerType.Volunteer) {
            uiEffects.emit(UiEffect.NavigateToOrganizer(
                OrganizerRequest(
                    event.organizer.id,
                    event.organizer.organizationId
                )
            ))
        } else uiEffects.emit(
            UiEffect.NavigateToPublicProfile(UserId.restore(event.organizer.organizationId.unwrap().toLong()))
        )
    }

    fun onCreateVacancyClick() = viewModelScope.launch {
        val event = currentEvent ?: return@launch
        uiEffects.emit(UiEffect.NavigateToCreateVacancy(event.eventId))
    }

    fun onCreateVariantClick() = viewModelScope.launch {
        val event = currentEvent ?: return@launch
        uiEffects.emit(UiEffect.NavigateToCreateVariant(event.eventId))
    }

    /**
     * Guests get the authorization stub and return before any analytics or metrics are sent. The
     * check uses the cached hasUserAccountState, not a fresh accountManager call.
     */
    fun onVisitClick() = viewModelScope.launch {
        val event = currentEvent ?: return@launch
        if (!hasUserAccountState.value) {
            uiEffects.emit(UiEffect.NavigateToAuthorizationStub)
            return@launch
        }
        analyticManager.sendEventWithId("event_on_visit_click", event.eventId)
        metricManager.sendSimpleEvent("event_on_visit_click")
        uiEffects.emit(UiEffect.NavigateToParticipantVacancies(event.eventId))
    }

    fun onMapClick() = viewModelScope.launch {
        val event = currentEvent ?: return@launch
        analyticManager.sendEventWithId("event_on_map_click", event.eventId)
        metricManager.sendSimpleEvent("event_on_map_click")
        // Analytics and metrics are sent even when the address is null, in which case no effect is
        // emitted.
        event.address?.let { address -> uiEffects.emit(UiEffect.NavigateToMap(address)) }
    }

    /**
     * Does not depend on the loaded event, so it works before details are available.
     */
    fun onVacancyClick(vacancy: Vacancy) = viewModelScope.launch {
        metricManager.sendSimpleEvent("event_on_vacancies_click")
        uiEffects.emit(UiEffect.NavigateToVacancy(vacancy.identity))
    }

    fun onCategoryClick(category: Category) = viewModelScope.launch {
        uiEffects.emit(UiEffect.NavigateToCategorySearch(category))
    }

    fun onDocumentClick(link: Uri) = viewModelScope.launch {
        uiEffects.emit(UiEffect.OpenExternalLink(link))
    }

    fun onEditClick() = viewModelScope.launch {
        val event = currentEvent ?: return@launch
        uiEffects.emit(UiEffect.NavigateToEditEvent(event))
    }

    fun onShareClick() = viewModelScope.launch {
        val event = currentEvent ?: return@launch
        analyticManager.sendEventWithId("event_on_share_click", event.eventId)
        metricManager.sendSimpleEvent("event_on_share_click", Param(event.eventId, "id"))
        uiEffects.emit(UiEffect.ShareText(event.url.toString()))
    }

    fun onFavoriteClick() {
        val event = currentEvent ?: return
        // Both an account and non-null account info are required; otherwise the stub is shown. The
        // new favorite value is the negation of the loaded isFavorite, so two quick clicks before
        // the details reload both send the same value.
        if (accountManager.hasUserAccount() && accountManager.info != null) {
            analyticManager.sendEventWithId("event_on_favorite_click", event.eventId)
            metricManager.sendSimpleEvent("event_on_favorite_click", Param(event.eventId, "id"))
            viewModelScope.safeLaunch(
                onError = {
                    viewModelScope.launch {
                        // The failure message is emitted from a separate coroutine launched in
                        // viewModelScope.
                        uiEffects.emit(UiEffect.ShowMessage(R.string.error_load_failed.rString))
                    }
                },
                block = {
                    eventRepository.setEventFavorite(
                        event.eventId,
                        !event.isFavorite
                    )
                }
            )
        } else {
            viewModelScope.launch { uiEffects.emit(UiEffect.NavigateToAuthorizationStub) }
        }
    }

    /**
     * Branch order decides the result: missing or outdated events hide the bar before the account
     * is checked, so a guest never gets OrganizerManage. Example: an up-to-date event, signed in,
     * canEdit true but isEditable false falls through to VolunteerApply.
     */
    private fun resolveBottomActionsState(
        event: EventDetails?,
        hasUserAccount: Boolean
    ): BottomActionsState = when {
        event == null || !event.isUpToDate() -> BottomActionsState.Hidden
        !hasUserAccount -> BottomActionsState.GuestVisit
        event.canEdit && event.isEditable -> BottomActionsState.OrganizerManage
        else -> BottomActionsState.VolunteerApply
    }

    enum class ExpandState {
        Collapsed,
        Expanded
    }

    enum class BottomActionsState {
        Hidden,
        GuestVisit,
        VolunteerApply,
        OrganizerManage
    }

    /**
     * One-shot commands for the screen, delivered through uiEffectsFlow; NavigateToEditEvent
     * carries the whole loaded EventDetails rather than an id.
     */
    sealed interface UiEffect {
        data class NavigateToOrganizer(val request: OrganizerRequest) : UiEffect

        data class NavigateToPublicProfile(val userId: UserId) : UiEffect

        data class NavigateToMap(val location: Location) : UiEffect

        data class NavigateToCategorySearch(val category: Category) : UiEffect

        data class NavigateToVacancy(val vacancyId: VacancyId) : UiEffect

        data class NavigateToCreateVacancy(val eventId: EventId) : UiEffect

        data class NavigateToCreateVariant(val eventId: EventId) : UiEffect

        data class NavigateToEditEvent(val event: EventDetails) : UiEffect

        data class NavigateToParticipantVacancies(val eventId: EventId) : UiEffect

        data class NavigateToHelpMessage(val type: HelpMessageType) : UiEffect

        data object NavigateToAuthorizationStub : UiEffect

        data class OpenExternalLink(val uri: Uri) : UiEffect

        data class ShareText(val text: String) : UiEffect

        data class ShowMessage(val message: RString) : UiEffect
    }
}
