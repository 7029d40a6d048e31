/*
 * Exposes the signed-in user's notification settings as loadable state and saves changes to them
 * through NotificationsRepository. The account info is held in _accountInfoState and mapped to a
 * user-id StateFlow, which keys the repository's settings replica. That replica is observed into
 * notificationSettingsState with a load-failure message. The handlers launch coroutines in
 * viewModelScope that write using the current account identity and, on error, emit a ShowMessage
 * effect. The user id changes only when refreshAccount runs, so it must be called after the
 * account changes for the keyed replica to follow.
 */
package ru.melrero.main.notifications.notifications_settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import common.library.android.string.RString
import common.library.android.string.rString

import java.time.ZonedDateTime

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map

import me.brabebex.replica.algebra.normal.withKey
import me.brabebex.replica.single.Loadable
import me.brabebex.replica.single.Replica
import me.brabebex.replica.view_model.Activable
import me.brabebex.replica.view_model.activable

import ru.melrero.R
import ru.melrero.api.account.AccountInfo
import ru.melrero.api.account.AccountManager
import ru.melrero.api.error_handler.ErrorHandler
import ru.melrero.api.error_handler.safeLaunch
import ru.melrero.api.notifications.NotificationsRepository
import ru.melrero.api.replica.observe
import ru.melrero.api.replica.stateInNullable
import ru.melrero.domain.UserId
import ru.melrero.domain.notifications.NotificationSetting
import ru.melrero.domain.notifications.NotificationSettings

class NotificationSettingsViewModel(
    private val accountManager: AccountManager,
    private val notificationsRepository: NotificationsRepository,
    errorHandler: ErrorHandler,
) : ViewModel(), Activable by activable() {

    sealed interface UiEffect {
        data class ShowMessage(val message: RString) : UiEffect
    }

    /**
     * There is no replay or buffer, so an effect emitted while nothing collects uiEffectsFlow is
     * dropped.
     */
    private val uiEffects = MutableSharedFlow<UiEffect>()

    /**
     * Starts as null when there is no user account, so the replica key is null until
     * refreshAccount finds one.
     */
    private val _accountInfoState = MutableStateFlow(if (accountManager.hasUserAccount()) accountManager.info else null)

    private val userIdState: StateFlow<UserId?> =_accountInfoState
        .map { it?.identity }
        .stateInNullable(viewModelScope)

    /**
     * Keyed by userIdState, so which user's settings load depends on the current id.
     */
    private val notificationSettingsReplica: Replica<NotificationSettings> = notificationsRepository.notificationSettingsByUserIdReplica
        .withKey(userIdState)

    val notificationSettingsState: StateFlow<Loadable<NotificationSettings>> = notificationSettingsReplica.observe(
        viewModel = this,
        errorHandler = errorHandler,
        customErrorMessage = R.string.error_load_failed.rString
    )

    val uiEffectsFlow: SharedFlow<UiEffect> = uiEffects.asSharedFlow()

    /**
     * Read live from accountManager rather than from _accountInfoState, so saves use the newest
     * identity even before refreshAccount runs.
     */
    val accountInfo: AccountInfo?
        get() = accountManager.info

    /**
     * The error handler starts a separate coroutine because emit suspends and onError itself may
     * not.
     */
    fun onNotificationSettingClick(notification: NotificationSetting): Job = viewModelScope.safeLaunch(
        onError = {
            viewModelScope.launch {
                uiEffects.emit(
                    UiEffect.ShowMessage(R.string.error_load_failed.rString)
                )
            }
        }
    ) {
        // With no account or identity nothing is saved, and no error message is emitted.
        accountInfo?.identity?.let {
            notificationsRepository.saveNotificationSetting(it, notification)
        }
    }

    fun onPushNotificationSettingClick(pushNotification: NotificationSetting): Job = viewModelScope.safeLaunch(
        onError = {
            viewModelScope.launch {
                uiEffects.emit(
                    UiEffect.ShowMessage(R.string.error_load_failed.rString)
                )
            }
        }
    ) {
        accountInfo?.identity?.let {
            notificationsRepository.savePushNotificationSetting(it, pushNotification)
        }
    }

    fun onRefresh() {
        notificationSettingsReplica.refresh()
    }

    /**
     * The start and end times are sent as given, with no ordering check between them.
     */
    fun savePushNotificationTimeInterval(
        start: ZonedDateTime,
        end: ZonedDateTime
    ): Job = viewModelScope.safeLaunch(
        onError = {
            viewModelScope.launch {
                uiEffects.emit(
                    UiEffect.ShowMessage(R.string.error_load_failed.rString)
                )
            }
        }
    ) {
        accountInfo?.identity?.let {
            notificationsRepository.savePushNotificationTimeInterval(
                userId = it, 
                start= start,
                end = end
            )
        }
    }

    /**
     * Applies the same account check as the initial value, and writes only when the result differs
     * from the current one.
     */
    fun refreshAccount(): Job = viewModelScope.launch { 
        _accountInfoState.value = if (accountManager.hasUserAccount()) accountInfo else null
    }
}
