/*
 * Holds the state and actions for one user's profile screen. The profile replica is keyed by a
 * user id that stays null until setUserId supplies it. The friend button state and the organizer
 * id are derived from the loaded profile, and the organizer id keys a second replica of that
 * organizer's events. Clicks and friend actions produce one-off UiEffect values on a shared flow.
 * Each friend action reads the latest profile snapshot, calls the repository, shows a success or
 * failure message and reloads the profile only on success.
 */
package ru.melrero.main.profile.user

import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import common.library.android.string.RString
import common.library.android.string.rString
import common.library.core.logging.Logger

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import me.brabebex.replica.algebra.normal.withKey
import me.brabebex.replica.view_model.Activable
import me.brabebex.replica.view_model.activable

import ru.melrero.R
import ru.melrero.api.account.AccountManager
import ru.melrero.api.analytics.AnalyticManager
import ru.melrero.api.error_handler.ErrorHandler
import ru.melrero.api.error_handler.safeLaunch
import ru.melrero.api.events.EventsRepository
import ru.melrero.api.metric.MetricManager
import ru.melrero.api.profile.ProfileRepository
import ru.melrero.api.replica.observe
import ru.melrero.api.replica.stateInNullable
import ru.melrero.domain.AccountType
import ru.melrero.domain.UserId
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.events.EventId
import ru.melrero.domain.profile.User

/**
 * Implements Activable by delegating to activable(), and passes this ViewModel to observe so both
 * replicas follow that activity.
 */
internal class UserProfileViewModel(
    private val accountManager: AccountManager,
    private val profileRepository: ProfileRepository,
    eventsRepository: EventsRepository,
    private val logger: Logger,
    errorHandler: ErrorHandler,
    private val metricManager: MetricManager,
    private val analyticManager: AnalyticManager
) : ViewModel(), Activable by activable() {

    /**
     * One-off commands for the screen, such as messages and navigation targets, that are not kept
     * as state.
     */
    sealed interface UiEffect {

        data class ShowMessage(
            val message: RString
        ) : UiEffect

        data class NavigateToSocialLink(
            val uri: Uri
        ) : UiEffect

        data class NavigateToEvent(
            val eventId: EventId
        ) : UiEffect

        data object NavigateToOrganizationStatusHelp : UiEffect
    }

    /**
     * Has no replay and no extra buffer, so an effect emitted while no collector is subscribed is
     * dropped, and emit suspends until the current collectors take it.
     */
    private val uiEffects = MutableSharedFlow<UiEffect>()

    /**
     * Stays null until setUserId is called, so the profile replica has no key to load before then.
     */
    private val userIdState = MutableStateFlow<UserId?>(null)

    private val userProfileReplica = profileRepository.userProfileByIdReplica
        .withKey(userIdState)

    val userProfileState = userProfileReplica.observe(
        this,
        errorHandler,
        R.string.profile_load_failed.rString
    )

    /**
     * Turns the friend status into a button state. IncomingRequest, Undefined and CantBeFriend all
     * give Hidden. A null result means no profile data has loaded yet.
     */
    val friendStatusState = userProfileState
        .map { profile ->
            when(profile.data?.friendStatus) {
                null -> null
                User.FriendStatus.Friend -> FriendStatus.Friend
                User.FriendStatus.IncomingRequest -> FriendStatus.Hidden
                User.FriendStatus.NotFriends -> FriendStatus.Default
                User.FriendStatus.OutComingRequest -> FriendStatus.RequestSent
                User.FriendStatus.Undefined -> FriendStatus.Hidden
                User.FriendStatus.CantBeFriend -> FriendStatus.Hidden
            }
        }
        .stateInNullable(viewModelScope)

    /**
     * Gives null when the profile has no organizer, so the events replica below has a null key for
     * ordinary users.
     */
    val organizerIdState = userProfileState
        .map { response -> response.data?.organizer?.id?.let { OrganizerId.restore(it) } }
        .stateInNullable(viewModelScope)

    private val eventsReplica = eventsRepository.organizationEventsByOrganizerIdReplica
        .withKey(organizerIdState)

    val eventsState = eventsReplica.observe(
        this,
        errorHandler,
        R.string.events_load_failed.rString
    )

    val uiEffectsFlow = uiEffects.asSharedFlow()

    /**
     * Reloads only the profile and not the events.
     */
    fun onRefresh() = viewModelScope.launch {
        userProfileReplica.refresh()
    }

    fun onSocialClick(link: Uri) = viewModelScope.launch {
        uiEffects.emit(UiEffect.NavigateToSocialLink(link))
    }

    fun onEventClick(eventId: EventId) = viewModelScope.launch {
        // Sends the analytics event before navigating, so the event is recorded even if no
        // collector handles the navigation.
        analyticManager.sendEventWithId("organization_event_click", eventId)
        uiEffects.emit(UiEffect.NavigateToEvent(eventId))
    }

    fun onAddFriendClick() = viewModelScope.launch {
        // Sent before the checks below, so it is recorded even when the action stops early.
        metricManager.sendSimpleEvent("profile_me_add_friend_click")
        val currentUserId = accountManager.info?.identity?.unwrap() ?: return@launch
        // Stops without a message if there is no signed-in account or no profile has loaded yet.
        val userId = userProfileState.value.data?.id?.unwrap() ?: return@launch

        // Runs as a separate coroutine, so a failure in the repository call goes to onError
        // instead of the outer launch. The failure message is emitted from a new coroutine in
        // viewModelScope.
        viewModelScope.safeLaunch(
            onError = {
                logger.warning { "Failed to add friend." }
                viewModelScope.launch {
                    uiEffects.emit(
                        UiEffect.ShowMessage(R.string.profile_friend_request_sent_failed.rString)
                    )
                }
            }
        ) {
            profileRepository.addFriend(
                currentUserId,
                userId,
                User.FriendStatus.OutComingRequest
            )
            uiEffects.emit(UiEffect.ShowMessage(R.string.profile_friend_request_sent.rString))

            // The profile is reloaded only after a success, so friendStatusState changes only once
            // the server reflects the request.
            userProfileReplica.refresh()
        }
    }

    fun onRemoveFriendClick() = viewModelScope.launch {
        val currentUserId = accountManager.info?.identity?.unwrap() ?: return@launch
        // Uses the profile snapshot from the moment of the click, including its friendStatus,
        // which is passed on to the repository.
        val user = userProfileState.value.data ?: return@launch

        viewModelScope.safeLaunch(
            onError = {
                logger.warning { "Failed to remove friend." }
                launch {
                    uiEffects.emit(
                        UiEffect.ShowMessage(R.string.profile_friends_remove_failed.rString)
                    )
                }
            }
        ) {
            profileRepository.removeFriend(
                currentUserId,
                user.id.unwrap(),
                user.friendStatus
            )
            uiEffects.emit(UiEffect.ShowMessage(R.string.profile_friends_removed.rString))

            userProfileReplica.refresh()
        }
    }

    fun onCancelFriendRequestClick() = viewModelScope.launch {
        val currentUserId = accountManager.info?.identity?.unwrap() ?: return@launch
        val user = userProfileState.value.data ?: return@launch

        viewModelScope.safeLaunch(
            onError = {
                logger.warning { "Failed to reject friend request." }
                launch {
                    uiEffects.emit(
                        UiEffect.ShowMessage(R.string.profile_friend_request_cancel_failed.rString)
                    )
                }
            }
        ) {
            // Sends the friend status as read at click time; the button for this action is shown
            // when that status is OutComingRequest.
            profileRepository.removeFriendRequest(
                currentUserId,
                user.id.unwrap(),
                user.friendStatus
            )

            uiEffects.emit(UiEffect.ShowMessage(R.string.profile_friend_request_canceled.rString))

            userProfileReplica.refresh()
        }
    }

    /**
     * StateFlow ignores a value equal to the current one, so passing the same id again does not
     * reload the profile.
     */
    fun setUserId(userId: UserId) {
        userIdState.value = userId
    }

    fun processDeepLink() = viewModelScope.launch {
        // Any account type other than Physic leads to the organization status help screen; Physic
        // accounts get no effect.
        if (accountManager.accountType != AccountType.Physic) {
            uiEffects.emit(UiEffect.NavigateToOrganizationStatusHelp)
        }
    }
}
