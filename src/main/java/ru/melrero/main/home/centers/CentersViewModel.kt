/*
 * Drives the centers screen by tracking the signed-in user id, loading that user's center services
 * through a replica keyed by that id, and turning screen actions into one-shot UI effects. The id
 * is read at construction and again in refreshAccount. While it is null, refresh and removal emit
 * ShowLogInRequired instead of loading. Clicks become navigation or dialog effects, some after
 * sending a metric event, and a confirmed removal calls the repository and then refreshes.
 */
package ru.melrero.main.home.centers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import common.library.android.string.rString

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow

import me.brabebex.replica.algebra.normal.withKey
import me.brabebex.replica.single.Loadable
import me.brabebex.replica.single.Replica
import me.brabebex.replica.view_model.Activable
import me.brabebex.replica.view_model.activable

import ru.melrero.R
import ru.melrero.api.account.AccountManager
import ru.melrero.api.error_handler.ErrorHandler
import ru.melrero.api.error_handler.safeLaunch
import ru.melrero.api.home.centers.CentersRepository
import ru.melrero.api.metric.MetricManager
import ru.melrero.api.replica.observe
import ru.melrero.domain.UserId
import ru.melrero.domain.dobro_center.CenterService
import ru.melrero.domain.dobro_center.ServiceData
import ru.melrero.main.home.centers.adapter.ServicesRequestsAdapter

class CentersViewModel(
    private val accountManager: AccountManager,
    private val centersRepository: CentersRepository,
    private val errorHandler: ErrorHandler,
    private val metricManager: MetricManager,
) : ViewModel(), Activable by activable() {

    sealed interface UiEffect {
        data object ShowLogInRequired : UiEffect
        data object NavigateToEventsMap : UiEffect
        data class NavigateToDetails(val service: ServiceData.AvailableService, val canSubmit: Boolean) : UiEffect
        data class NavigateToRequestDetails(val request: ServicesRequestsAdapter.Request, val canSubmit: Boolean) : UiEffect
        data class ShowRemoveRequestDialog(val request: ServiceData.AvailableService.Request) : UiEffect
    }

    /**
     * Has no replay, so an effect reaches only collectors subscribed when it is emitted.
     */
    private val uiEffects = MutableSharedFlow<UiEffect>()
    private val userIdState = MutableStateFlow(currentUserId())
    /**
     * The replica's key is userIdState, so the id written by refreshAccount decides whose services
     * are loaded.
     */
    private val centerServicesReplica: Replica<CenterService> =
        centersRepository.centerServicesByUserIdReplica.withKey(userIdState)

    val uiEffectsFlow: SharedFlow<UiEffect> = uiEffects.asSharedFlow()
    val centerServicesState: StateFlow<Loadable<CenterService>> =
        centerServicesReplica.observe(
            this,
            errorHandler,
            R.string.dobro_centers_load_failed.rString,
        )

    init {
        // A missing account at construction prompts login at once, although the state flow above
        // is still built with a null key.
        if (userIdState.value == null) {
            viewModelScope.launch { uiEffects.emit(value = UiEffect.ShowLogInRequired) }
        }
    }

    fun onRefresh() {
        // Without a user id there is nothing to reload, so the login prompt replaces the refresh.
        if (userIdState.value == null) {
            viewModelScope.launch { uiEffects.emit(value = UiEffect.ShowLogInRequired) }
            return
        }
        centerServicesReplica.refresh()
    }

    fun refreshAccount() = viewModelScope.launch {
        val currentUserId = currentUserId()
        // The new id is stored before the null check, so a sign-out also sets the replica's key to
        // null.
        userIdState.value = currentUserId
        if (currentUserId == null) {
            uiEffects.emit(UiEffect.ShowLogInRequired)
        }
    }

    fun onFindOtherServicesClick() = viewModelScope.launch {
        metricManager.sendSimpleEvent("centres_another_center_click")
        uiEffects.emit(UiEffect.NavigateToEventsMap)
    }

    fun onAvailableServiceClick(service: ServiceData.AvailableService) = viewModelScope.launch {
        metricManager.sendSimpleEvent("centres_available_click")
        uiEffects.emit(UiEffect.NavigateToDetails(service = service, canSubmit = true))
    }

    /**
     * Opens an existing request for viewing only, while onRepeatRequestClick opens the same screen
     * with canSubmit true.
     */
    fun onRequestClick(request: ServicesRequestsAdapter.Request) = viewModelScope.launch {
        uiEffects.emit(
            UiEffect.NavigateToRequestDetails(
                request = request,
                canSubmit = false,
            )
        )
    }

    fun onRepeatRequestClick(request: ServicesRequestsAdapter.Request) = viewModelScope.launch {
        uiEffects.emit(
            UiEffect.NavigateToRequestDetails(
                request = request,
                canSubmit = true,
            )
        )
    }

    /**
     * Only asks for confirmation, and confirmRemoveRequest does the removal.
     */
    fun onRemoveRequestClick(request: ServiceData.AvailableService.Request) = viewModelScope.launch {
        uiEffects.emit(UiEffect.ShowRemoveRequestDialog(request))
    }

    fun confirmRemoveRequest(request: ServiceData.AvailableService.Request) =
        viewModelScope.safeLaunch(errorHandler = errorHandler) {
            // The id is read when this coroutine runs, not when the dialog was shown, so a
            // sign-out in between leads to the login prompt.
            val userId = userIdState.value
            if (userId == null) {
                uiEffects.emit(UiEffect.ShowLogInRequired)
                return@safeLaunch
            }
            centersRepository.removeUserService(userId, request.id)
            // Runs only after removeUserService returns, so if that call throws, this refresh is
            // skipped.
            centerServicesReplica.refresh()
        }

    /**
     * Null when there is no account, when info is null, or when its identity is null.
     */
    private fun currentUserId(): UserId? =
        if (accountManager.hasUserAccount()) accountManager.info?.identity else null
}
