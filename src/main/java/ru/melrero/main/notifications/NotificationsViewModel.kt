/*
 * Backs a notifications screen. It keeps the current account in a state flow and derives a user id
 * from it. That id keys a paged notifications replica, so the list follows account changes. The
 * screen reads pages from notificationsState and one-off navigation commands from uiEffectsFlow;
 * click handlers emit those commands in viewModelScope. The account is read only at construction
 * and in refreshAccount, so a login or logout appears only after refreshAccount runs.
 */
package ru.melrero.main.notifications

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.library.android.string.rString
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import me.brabebex.replica.algebra.paged.withKey
import me.brabebex.replica.paged.Paged
import me.brabebex.replica.paged.PagedReplica
import me.brabebex.replica.view_model.Activable
import me.brabebex.replica.view_model.activable
import ru.melrero.R
import ru.melrero.api.account.AccountInfo
import ru.melrero.api.account.AccountManager
import ru.melrero.api.analytics.AnalyticManager
import ru.melrero.api.error_handler.ErrorHandler
import ru.melrero.api.metric.MetricManager
import ru.melrero.api.notifications.NotificationsRepository
import ru.melrero.api.replica.observe
import ru.melrero.api.replica.stateInNullable
import ru.melrero.domain.EntityData
import ru.melrero.domain.UserId
import ru.melrero.domain.VacancyId
import ru.melrero.domain.events.EventId
import ru.melrero.domain.notifications.Notification
import ru.melrero.domain.notifications.NotificationsListData

class NotificationsViewModel(
    private val accountManager: AccountManager,
    private val notificationsRepository: NotificationsRepository,
    errorHandler: ErrorHandler,
    private val metricManager: MetricManager,
    private val analyticManager: AnalyticManager
) : ViewModel(), Activable by activable() {
    /**
     * There is no replay or buffer. An effect emitted while nothing collects is dropped, and emit
     * suspends until every active collector receives it.
     */
    private val uiEffects = MutableSharedFlow<UiEffect>()

    /**
     * Null when the manager reports no user account; otherwise the manager's info, which may
     * itself be null.
     */
    private val _accountInfoState: MutableStateFlow<AccountInfo?> = MutableStateFlow(
        accountManager.takeIf { it.hasUserAccount() }?.info
    )
    val accountInfoState: StateFlow<AccountInfo?> = _accountInfoState.asStateFlow()

    /**
     * Becomes null whenever the account state is null. Passing it to withKey below is what ties
     * the replica to the current account.
     */
    private val userIdState: StateFlow<UserId?> = _accountInfoState
        .map { it?.identity }
        .stateInNullable(viewModelScope)

    private val notificationsReplica: PagedReplica<NotificationsListData> = notificationsRepository
        .notificationsByUserIdReplica
        .withKey(userIdState)

    val notificationsState: StateFlow<Paged<NotificationsListData>> = notificationsReplica
        .observe(this, errorHandler, R.string.error_load_failed.rString)

    val uiEffectsFlow: SharedFlow<UiEffect> = uiEffects.asSharedFlow()

    /**
     * Reads the manager directly rather than the cached account state. It can therefore disagree
     * with accountInfoState until refreshAccount runs.
     */
    fun isAuthCompleted() = accountManager.hasUserAccount() && accountManager.info != null

    fun onNotificationClick(notification: Notification): Job = viewModelScope.launch {
        // The when is exhaustive over the entity data. Only the Other branch uses the
        // notification's uri, and only the friend request branch records metrics before
        // navigating.
        val effect = when (val data = notification.entityData) {
            is EntityData.Vacancy -> UiEffect.NavigateToVacancy(data.vacancyId)
            is EntityData.Event -> UiEffect.NavigateToEvent(data.eventId)
            is EntityData.Dashboard -> UiEffect.NavigateToRequests
            is EntityData.EventsMap -> UiEffect.NavigateToEventsMap
            is EntityData.FriendRequest -> {
                // The same event name goes to both the metric and the analytics managers.
                metricManager.sendSimpleEvent("new_friend_request_notification_click")
                analyticManager.sendSimpleEvent("new_friend_request_notification_click")
                UiEffect.NavigateToFriendsRequests
            }
            is EntityData.Other -> UiEffect.NavigateToExternalLink(notification.uri)
        }

        uiEffects.emit(effect)
    }

    fun onAuthorizationClick(): Job = viewModelScope.launch {
        uiEffects.emit(UiEffect.NavigateToAuthorization)
    }

    fun onRefresh() = notificationsReplica.refresh()

    fun onLoadMoreNotifications() = notificationsReplica.loadNext()

    fun refreshAccount(): Job = viewModelScope.launch {
        // This uses the same rule as the initial value. Assigning a value equal to the current one
        // emits nothing, because StateFlow skips equal values.
        _accountInfoState.value = accountManager.takeIf { it.hasUserAccount() }?.info
    }

    sealed interface UiEffect {
        data object NavigateToAuthorization : UiEffect
        data class NavigateToEvent(val eventId: EventId) : UiEffect
        data class NavigateToVacancy(val vacancyId: VacancyId) : UiEffect
        data class NavigateToExternalLink(val uri: Uri) : UiEffect
        data object NavigateToRequests : UiEffect
        data object NavigateToEventsMap : UiEffect
        data object NavigateToFriendsRequests : UiEffect
    }
}
