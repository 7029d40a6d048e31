/*
 * Drives the signed-in person's own profile screen. The loaded profile yields the user id,
 * organizer id and education-certificate ids, and these keys select the keyed replicas for events,
 * vacancy requests and certificates. The screen receives their states plus combined refreshing and
 * loaded flags. Clicks come in through the on…Click methods, which may send a metric and an
 * analytics event and then emit a one-time UiEffect on a shared flow that the screen collects for
 * navigation and dialogs. Account data is read from the AccountManager and mirrored in a local
 * state flow that onRefresh, refreshAccount and logout keep in step.
 */
package ru.melrero.main.profile.personal

import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import common.library.android.string.rString
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

import me.brabebex.replica.algebra.normal.withKey
import me.brabebex.replica.view_model.Activable
import me.brabebex.replica.view_model.activable

import ru.melrero.R
import ru.melrero.api.account.AccountManager
import ru.melrero.api.analytics.AnalyticManager
import ru.melrero.api.error_handler.ErrorHandler
import ru.melrero.api.events.EventsRepository
import ru.melrero.api.metric.MetricManager
import ru.melrero.api.profile.ProfileRepository
import ru.melrero.api.replica.observe
import ru.melrero.api.replica.stateInNullable
import ru.melrero.api.settings.Settings
import ru.melrero.core.categories.CategoriesAdapter
import ru.melrero.domain.AccountType
import ru.melrero.domain.Category
import ru.melrero.domain.CategoryId
import ru.melrero.domain.OrganizationStatus
import ru.melrero.domain.UserId
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.events.EventId
import ru.melrero.domain.profile.User
import ru.melrero.main.profile.achievements.adapter.TrophiesAdapter
import ru.melrero.media_viewer.ContentType
import ru.melrero.media_viewer.MediaViewerPagerRequest

/**
 * Personal Profile
 */
internal class PersonalProfileViewModel(
    private val accountManager: AccountManager,
    private val profileRepository: ProfileRepository,
    private val eventsRepository: EventsRepository,
    val settings: Settings,
    errorHandler: ErrorHandler,
    private val metricManager: MetricManager,
    private val analyticManager: AnalyticManager,
) : ViewModel(), Activable by activable() {

    /**
     * Has no replay and no extra buffer. An effect emitted while nothing collects is dropped, and
     * while collectors exist each emit suspends until they take it, which is why every emitter
     * runs inside viewModelScope.launch.
     */
    private val uiEffects = MutableSharedFlow<UiEffect>()

    /**
     * Holds a snapshot taken at construction, with null standing for a visitor. It does not follow
     * the AccountManager on its own: only onRefresh, refreshAccount and logout rewrite it.
     */
    private val _accountInfo = MutableStateFlow(
        if (accountManager.hasUserAccount()) accountManager.info else null
    )

    init {
        // The replicas below are the signed-in person's own (auth/me, their trophies): a visitor's screen asks
        // none of them and shows the sign-in offer; the screen activates them once bound with an account.
        setActive(accountManager.hasUserAccount())
    }

    /**
     * Passes this view model, whose active flag is set in init, together with the shared error
     * handler and the message shown when the profile fails to load.
     */
    val profileState = profileRepository
        .personalProfileReplica
        .observe(this, errorHandler, R.string.profile_load_failed.rString)

    /**
     * Stays null until profile data arrives. It is the key for the vacancy-request and
     * volunteer-certificate replicas below, so those follow whichever user the profile reports.
     */
    val userIdState = profileState
        .map { it.data?.id }
        .stateInNullable(viewModelScope)

    /**
     * Is null when the profile has no organizer; otherwise it wraps the raw organizer id as an
     * OrganizerId and keys the events replica.
     */
    val organizerIdState = profileState
        .map { it.data?.organizer?.let { organizer -> OrganizerId.restore(organizer.id) } }
        .stateInNullable(viewModelScope)

    /**
     * Treats each entry as a slash-separated path and keeps its last segment as an Int, so
     * "a/b/42" becomes 42. toInt throws NumberFormatException when that segment is not a decimal
     * integer.
     */
    val eduCertificatesState = profileState
        .map { it.data?.eduCertificates?.map { cert -> cert.split("/").last().toInt() } }
        .stateInNullable(viewModelScope)

    /**
     * Kept as a private field rather than only observed, so that onRefresh can call refresh on the
     * same keyed instance the screen observes.
     */
    private val eventsReplica = eventsRepository
        .actualEventsByOrganizerIdReplica
        .withKey(organizerIdState)

    val eventsState = eventsReplica
        .observe(this, errorHandler, R.string.events_load_failed.rString)

    private val vacancyRequestsReplica = profileRepository
        .vacancyRequestsByUserIdReplica
        .withKey(userIdState)

    val vacancyRequestsState = vacancyRequestsReplica
        .observe(this, errorHandler, R.string.error_load_failed.rString)

    /**
     * Needs no key, unlike the replicas around it. onRefresh refreshes neither this replica nor
     * the two certificate replicas.
     */
    val trophyGroupsState = profileRepository
        .profileTrophyGroupsReplica
        .observe(this, errorHandler, R.string.profile_achievements_load_failed.rString)

    private val volunteerCertificatesReplica = profileRepository
        .volunteerCertificatesByUserIdReplica
        .withKey(userIdState)

    val volunteerCertificatesState = volunteerCertificatesReplica
        .observe(this, errorHandler, R.string.error_load_failed.rString)

    /**
     * Keyed by the whole list of ids parsed from the profile, so a changed list selects a
     * different replica entry.
     */
    private val volunteerEduCertificatesReplica = profileRepository
        .volunteerEduCertificatesByIdsReplica
        .withKey(eduCertificatesState)

    val volunteerEduCertificatesState = volunteerEduCertificatesReplica
        .observe(this, errorHandler, R.string.error_load_failed.rString)

    val accountInfoState = _accountInfo.asStateFlow()

    /**
     * A visitor (null account info) never shows refreshing, even while a replica reports loading.
     * It stays a cold combined flow rather than a StateFlow, and it emits only after all three
     * sources have emitted once.
     */
    val isRefreshing = combine(
        accountInfoState,
        profileState,
        vacancyRequestsState
    ) { accountInfo, profile, vacancyRequests ->
        accountInfo != null && (profile.loading || vacancyRequests.loading)
    }

    /**
     * Counts as loaded only when both the profile and the vacancy requests have data. Events,
     * trophies and certificates are not considered.
     */
    val isLoadedState = combine(
        profileState,
        vacancyRequestsState
    ) { profile, vacancyRequests ->
        profile.data != null && vacancyRequests.data != null
    }.stateInNullable(viewModelScope)

    val uiEffectsFlow: SharedFlow<UiEffect> = uiEffects.asSharedFlow()

    /**
     * Each click handler returns the Job launched in viewModelScope, so a suspended emit is
     * cancelled together with the view model.
     */
    fun onAuthorizationClick() = viewModelScope.launch {
        uiEffects.emit(UiEffect.NavigateToAuthorization)
    }

    fun onShowAllTrophiesClick() = viewModelScope.launch {
        uiEffects.emit(UiEffect.NavigateToAllTrophies)
    }

    fun onShowAllCertificatesClick() = viewModelScope.launch {
        uiEffects.emit(UiEffect.NavigateToAllCertificates)
    }

    fun onShowAllEduCertificatesClick() = viewModelScope.launch {
        uiEffects.emit(UiEffect.NavigateToAllEduCertificates)
    }

    /**
     * Rechecks the account on every call. Without one it clears the mirrored info and requests
     * nothing. Otherwise it rereads the info before refreshing, so isRefreshing can turn true, and
     * then refreshes the profile, events and vacancy requests in that order.
     */
    fun onRefresh() = viewModelScope.launch {
        if (!accountManager.hasUserAccount()) {
            _accountInfo.value = null
            return@launch
        }

        _accountInfo.value = accountManager.info
        profileRepository.personalProfileReplica.refresh()
        eventsReplica.refresh()
        vacancyRequestsReplica.refresh()
    }

    /**
     * Asks the AccountManager on each read, so it can differ from accountInfoState until one of
     * the refreshing methods runs.
     */
    val hasUserAccount: Boolean
        get() = accountManager.hasUserAccount()

    /**
     * Sends the same event name to both the metric and the analytics manager before navigating.
     * The other tracked clicks below follow this order too.
     */
    fun onRequestsClick() = viewModelScope.launch {
        metricManager.sendSimpleEvent("profile_me_requests_click")
        analyticManager.sendSimpleEvent("profile_me_requests_click")
        uiEffects.emit(UiEffect.NavigateToRequests)
    }

    fun onFavoritesClick() = viewModelScope.launch {
        metricManager.sendSimpleEvent("profile_me_favorites_click")
        analyticManager.sendSimpleEvent("profile_me_favorites_click")
        uiEffects.emit(UiEffect.NavigateToFavorites)
    }

    fun onFriendsClick() = viewModelScope.launch {
        metricManager.sendSimpleEvent("profile_me_friends_click")
        analyticManager.sendSimpleEvent("profile_me_friends_click")
        uiEffects.emit(UiEffect.NavigateToFriends)
    }

    fun onOrganizationsClick() = viewModelScope.launch {
        metricManager.sendSimpleEvent("profile_me_organizations_click")
        analyticManager.sendSimpleEvent("profile_me_organizations_click")
        uiEffects.emit(UiEffect.NavigateToOrganizations)
    }

    fun onBecomeOrganizerClick() = viewModelScope.launch {
        metricManager.sendSimpleEvent("profile_me_become_organizer_click")
        analyticManager.sendSimpleEvent("profile_me_become_organizer_click")
        uiEffects.emit(UiEffect.NavigateToBecomeOrganizer)
    }

    fun onSocialClick(link: Uri) = viewModelScope.launch {
        uiEffects.emit(UiEffect.NavigateToExternalLink(link))
    }

    /**
     * Copies the adapter item's fields into the effect, turning the image into its string form.
     */
    fun onTrophyClick(item: TrophiesAdapter.Item) = viewModelScope.launch {
        uiEffects.emit(
            UiEffect.NavigateToTrophy(
                title = item.title,
                description = item.description,
                imageUrl = item.image.toString(),
                progress = item.progress,
            )
        )
    }

    /**
     * Passes position through unchecked as the index the media viewer opens at within images.
     */
    fun onCertificateClick(images: List<Uri>, position: Int) = viewModelScope.launch {
        uiEffects.emit(
            UiEffect.NavigateToCertificate(
                request = MediaViewerPagerRequest(
                    files = images,
                    position = position,
                    type = ContentType.CERTIFICATES,
                )
            )
        )
    }

    fun onEduCertificateClick(link: Uri) = viewModelScope.launch {
        uiEffects.emit(UiEffect.NavigateToExternalLink(link))
    }

    /**
     * Wraps the clicked item in a one-element category set for search. iconGray receives the same
     * icon as icon.
     */
    fun onCategoryClick(category: CategoriesAdapter.Item) = viewModelScope.launch {
        uiEffects.emit(UiEffect.NavigateToSearch(categories = setOf(
            Category(
                id = CategoryId.restore(category.id),
                title = category.title,
                icon = category.icon,
                iconGray = category.icon,
                color = category.color
            )
        )))
    }

    fun onVolunteerBookClick(userId: UserId) = viewModelScope.launch {
        metricManager.sendSimpleEvent("profile_me_volunteer_book_click")
        analyticManager.sendSimpleEvent("profile_me_volunteer_book_click")
        uiEffects.emit(UiEffect.NavigateToVolunteerBook(userId))
    }

    /**
     * Reads the "directions_technical_window" flag at click time. While it is on, the popup is
     * shown instead of the categories selector.
     */
    fun onChangeCategoriesClick(user: User) = viewModelScope.launch {
        if (settings.features.getFeatureFlag("directions_technical_window")) {
            uiEffects.emit(UiEffect.ShowDirectionsTechnicalWindowPopup)
        } else {
            uiEffects.emit(UiEffect.NavigateToCategoriesSelector(user))
        }
    }

    fun onCommentsClick(userId: UserId) = viewModelScope.launch {
        metricManager.sendSimpleEvent("profile_reviews_click")
        analyticManager.sendSimpleEvent("profile_reviews_click")
        uiEffects.emit(UiEffect.NavigateToComments(userId))
    }

    fun onProfileChangeClick() = viewModelScope.launch {
        metricManager.sendSimpleEvent("profile_me_\u0441hange_profile_click")
        analyticManager.sendSimpleEvent("profile_me_\u0441hange_profile_click")
        uiEffects.emit(UiEffect.ShowProfileChangeMenu)
    }

    fun onMyPostsClick(userId: UserId) = viewModelScope.launch {
        uiEffects.emit(UiEffect.NavigateToMyPosts(userId))
    }

    /**
     * Analytics gets the id wrapped as an OrganizerId, while the effect carries the raw Long.
     */
    fun onAllEventsClick(organizationId: Long, isFull: Boolean) = viewModelScope.launch {
        analyticManager.sendEventWithId(
            name = "organization_all_events_click",
            param = OrganizerId.restore(organizationId)
        )
        uiEffects.emit(
            UiEffect.NavigateToAllEvents(
                organizationId = organizationId,
                isFull = isFull
            )
        )
    }

    /**
     * Metrics are sent before the flag check, so they go out whether the edit screen or the popup
     * follows.
     */
    fun onProfileEditClick(user: User) = viewModelScope.launch {
        metricManager.sendSimpleEvent("profile_me_edit_click")
        analyticManager.sendSimpleEvent("profile_me_edit_click")
        if (settings.features.getFeatureFlag("directions_technical_window")) {
            uiEffects.emit(UiEffect.ShowDirectionsTechnicalWindowPopup)
        } else {
            uiEffects.emit(UiEffect.NavigateToProfileEdit(user))
        }
    }

    fun onEventClick(eventId: EventId) = viewModelScope.launch {
        analyticManager.sendEventWithId(
            name = "organization_event_click",
            param = eventId
        )
        uiEffects.emit(UiEffect.NavigateToEvent(eventId))
    }

    fun onAddEventClick() = viewModelScope.launch {
        uiEffects.emit(UiEffect.NavigateToAddEvent)
    }

    /**
     * Only asks for confirmation through the dialog; the account is removed later by logout.
     */
    fun logoutClick() = viewModelScope.launch {
        metricManager.sendSimpleEvent("profile_me_logout_click")
        analyticManager.sendSimpleEvent("profile_me_logout_click")
        uiEffects.emit(UiEffect.ShowLogoutDialog)
    }

    /**
     * Reloads the account information, or clears it when there is no user account.
     */
    fun refreshAccount() = viewModelScope.launch {
        _accountInfo.value = if (accountManager.hasUserAccount()) {
            accountManager.info
        } else {
            null
        }
    }

    /**
     * Updates the account type.
     */
    fun updateAccountType(accountType: AccountType) {
        // Writes straight to the AccountManager without emitting an effect or touching the
        // mirrored account info.
        accountManager.accountType = accountType
    }

    /**
     * Reads the type into a local val so it can be smart-cast. Only a legal organization leads to
     * navigation; any other type emits nothing.
     */
    fun validateAccountType() = viewModelScope.launch {
        val accountType = accountManager.accountType
        if (accountType is AccountType.LegalOrganization) {
            uiEffects.emit(
                UiEffect.NavigateToPersonalOrganization(
                    organizerId = accountType.organizerId,
                    organizationStatus = accountType.organizationStatus,
                )
            )
        }
    }

    val accountType: AccountType
        get() = accountManager.accountType

    /**
     * Logout.
     */
    fun logout() {
        // Removes the account and resets the type to Physic. It then clears the mirrored info, so
        // isRefreshing drops to false, and resets the donor-onboarding flag so that onboarding can
        // show again.
        accountManager.removeAccount()
        accountManager.accountType = AccountType.Physic
        _accountInfo.value = null
        settings.flags.setDonorOnboardingShown(false)
    }

    /**
     * One-time events for PersonalProfile.
     */
    sealed interface UiEffect {
        data object NavigateToAuthorization : UiEffect
        data object NavigateToAllTrophies : UiEffect
        data object NavigateToAllCertificates : UiEffect
        data object NavigateToAllEduCertificates : UiEffect
        data object ShowLogoutDialog : UiEffect
        data object NavigateToRequests : UiEffect
        data object NavigateToFavorites : UiEffect
        data object NavigateToFriends : UiEffect
        data object NavigateToOrganizations : UiEffect
        data object NavigateToBecomeOrganizer : UiEffect
        /**
         * Emitted by both the social-link and the education-certificate clicks.
         */
        data class NavigateToExternalLink(val uri: Uri) : UiEffect
        data class NavigateToTrophy(
            val title: String,
            val description: String,
            val imageUrl: String,
            val progress: Int
        ) : UiEffect
        data class NavigateToCertificate(val request: MediaViewerPagerRequest) : UiEffect
        data class NavigateToSearch(val categories: Set<Category>) : UiEffect
        data class NavigateToVolunteerBook(val userId: UserId) : UiEffect
        data class NavigateToCategoriesSelector(val user: User) : UiEffect
        data class NavigateToComments(val userId: UserId) : UiEffect
        data object ShowProfileChangeMenu : UiEffect
        data class NavigateToMyPosts(val userId: UserId) : UiEffect
        data class NavigateToPersonalOrganization(
            val organizerId: OrganizerId,
            val organizationStatus: OrganizationStatus,
        ) : UiEffect
        /**
         * Carries the organization id as a raw Long, unlike the typed ids in the other effects.
         */
        data class NavigateToAllEvents(val organizationId: Long, val isFull: Boolean) : UiEffect
        data class NavigateToProfileEdit(val user: User) : UiEffect
        data class NavigateToEvent(val eventId: EventId) : UiEffect
        data object NavigateToAddEvent : UiEffect
        /**
         * Replaces both the categories selector and the profile editor while the technical-window
         * flag is on.
         */
        data object ShowDirectionsTechnicalWindowPopup : UiEffect
    }
}
