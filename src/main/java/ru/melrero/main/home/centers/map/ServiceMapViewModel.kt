/*
 * Drives a map screen that loads service centres for one service within one settlement, then
 * submits a request to the centre the user picks. Changes of service and settlement go through
 * syncReplicaKey, which builds the replica key only once both are known; the keyed replica feeds
 * mapItemsState. uiState merges that with the settlement, selection, bottom sheet and permission
 * flows. One-shot actions (navigation, messages) go out separately through uiEffectsFlow. Location
 * handling falls back from detected coordinates to the stored account location, then to the
 * profile settlement.
 */
package ru.melrero.main.home.centers.map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import common.library.android.string.rString
import common.library.core.location.GeoPoint

import java.util.concurrent.TimeoutException

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import me.brabebex.replica.algebra.normal.withKey
import me.brabebex.replica.single.Loadable
import me.brabebex.replica.single.Replica
import me.brabebex.replica.view_model.Activable
import me.brabebex.replica.view_model.activable

import ru.melrero.api.account.AccountManager
import ru.melrero.api.error_handler.ErrorHandler
import ru.melrero.api.error_handler.safeLaunch
import ru.melrero.api.home.centers.CentersRepository
import ru.melrero.api.home.centers.requests.PostServiceRequestBody
import ru.melrero.api.replica.observe
import ru.melrero.domain.common.Location
import ru.melrero.domain.map.MapItem
import ru.melrero.domain.navigation.Service
import ru.melrero.login.onboarding.LocationPermissionState

class ServiceMapViewModel(
    private val centersRepository: CentersRepository,
    private val accountManager: AccountManager,
    private val errorHandler: ErrorHandler,
) : ViewModel(), Activable by activable() {

    /**
     * One-shot events for the screen, kept apart from uiState so they are handled once rather than
     * re-read on every state change.
     */
    sealed interface UiEffect {
        data class NavigateToConfirm(val mapItem: MapItem) : UiEffect
        data object NavigateToSuccess : UiEffect
        data class ShowMessage(val messageRes: Int) : UiEffect
    }

    /**
     * Built with no replay or buffer, so an effect emitted while nothing collects uiEffectsFlow is
     * dropped.
     */
    private val _uiEffects = MutableSharedFlow<UiEffect>()
    val uiEffectsFlow: SharedFlow<UiEffect> = _uiEffects.asSharedFlow()

    private val serviceState = MutableStateFlow<Service?>(null)
    /**
     * Stays null until syncReplicaKey has both a service and a settlement to build it from.
     */
    private val replicaKeyState = MutableStateFlow<CentersRepository.ServiceMapParams?>(null)
    private val settlementState = MutableStateFlow<Location?>(null)
    private val selectedItemIdState = MutableStateFlow<Long?>(null)
    private val bottomSheetState = MutableStateFlow<BottomSheetState>(BottomSheetState.Collapsed())
    private val locationPermissionState = MutableStateFlow<LocationPermissionState>(LocationPermissionState.Idle)

    /**
     * Swapping replicaKeyState switches which keyed replica this view reads.
     */
    private val mapItemsReplica: Replica<List<MapItem>> =
        centersRepository.mapItemsByParamsReplica.withKey(replicaKeyState)
    /**
     * Load failures are passed to errorHandler together with the generic load-failed string.
     */
    val mapItemsState: StateFlow<Loadable<List<MapItem>>> = mapItemsReplica.observe(
        this,
        errorHandler,
        ru.melrero.R.string.error_info_load_failed.rString
    )

    /**
     * Recomputed whenever any of the five flows changes; with Eagerly sharing it starts at once
     * from a default ServiceMapUiState.
     */
    val uiState: StateFlow<ServiceMapUiState> = combine(
        settlementState,
        mapItemsState,
        selectedItemIdState,
        bottomSheetState,
        locationPermissionState,
    ) { settlement, itemsState, selectedItemId, bottomSheet, permission ->
        val mapItems = itemsState.data.orEmpty()
        ServiceMapUiState(
            settlement,
            mapItems,
            // The selection is dropped once the item is no longer among the loaded items.
            selectedItemId?.takeIf { selectedId ->
                mapItems.any { it.value.remoteId == selectedId }
            },
            bottomSheet,
            permission,
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, ServiceMapUiState())

    /**
     * Repeated calls with an equal service return early, leaving the key untouched.
     */
    fun setService(service: Service) {
        if (serviceState.value == service) return
        serviceState.value = service
        syncReplicaKey()
    }

    fun onPermissionStateChanged(state: LocationPermissionState) {
        locationPermissionState.value = state
    }

    /**
     * Tries the stored account location first and asks the repository for the profile settlement
     * only when that is null; if both are null the settlement is left unchanged.
     */
    fun onLocationPermissionCancelled(): Job =
        viewModelScope.safeLaunch(errorHandler = errorHandler) {
            val profileLocation = accountManager.userLocation
                ?: centersRepository.getProfileSettlement()
            if (profileLocation != null) updateSettlement(profileLocation)
        }

    /**
     * Any settlement resolved here is also written to the account, so a later fallback through
     * onLocationPermissionCancelled finds it first.
     */
    fun onLocationReceived(coordinates: GeoPoint.Coordinates) {
        viewModelScope.launch {
            try {
                val settlement = centersRepository.getSettlementLocation(coordinates)
                if (settlement != null) {
                    accountManager.userLocation = settlement
                    updateSettlement(settlement)
                } else {
                    // No settlement for these coordinates: the permission flow is marked Ready but
                    // no settlement is set.
                    locationPermissionState.value = LocationPermissionState.Ready
                }
            } catch (throwable: Exception) {
                // A timeout and any other failure each get their own message; both then fall back
                // to the stored or profile location.
                val messageRes: Int = if (throwable is TimeoutException) {
                    ru.melrero.R.string.onboarding_location_auto_timeout
                } else {
                    ru.melrero.R.string.onboarding_location_auto_provider_error
                }
                _uiEffects.emit(UiEffect.ShowMessage(messageRes))
                locationPermissionState.value = LocationPermissionState.Ready
                // Starts a separate job that this coroutine does not wait for.
                onLocationPermissionCancelled()
            }
        }
    }

    fun onSettlementSelected(settlement: Location) {
        updateSettlement(settlement)
    }

    /**
     * Any state other than Collapsed counts as open, so it is collapsed with default arguments.
     */
    fun onToggleBottomSheet() {
        bottomSheetState.value = if (bottomSheetState.value is BottomSheetState.Collapsed) {
            BottomSheetState.Expanded()
        } else {
            BottomSheetState.Collapsed()
        }
    }

    /**
     * Clears the scroll-to-start request after the sheet has handled it, so it is not repeated on
     * the next read.
     */
    fun onBottomSheetScrollHandled() {
        val currentState = bottomSheetState.value
        if (currentState is BottomSheetState.Collapsed && currentState.shouldScrollToBegin) {
            bottomSheetState.value = currentState.copy(shouldScrollToBegin = false)
        }
    }

    /**
     * Tapping the selected item again clears the selection: with 5 selected, tapping 5 gives null
     * and tapping 7 gives 7.
     */
    fun onMapItemSelected(itemId: Long) {
        selectedItemIdState.value = itemId.takeIf { selectedItemIdState.value != it }
    }

    /**
     * No message is shown while an item is selected; selectedItem() is null when nothing is
     * selected or the item is missing from the loaded list.
     */
    fun onSelectClicked() {
        val selectedItem = selectedItem()
        if (selectedItem == null) {
            viewModelScope.launch {
                _uiEffects.emit(UiEffect.ShowMessage(ru.melrero.R.string.dobro_centers_map_select_center))
            }
            return
        }

        viewModelScope.launch {
            _uiEffects.emit(UiEffect.NavigateToConfirm(selectedItem))
        }
    }

    /**
     * With no service or no account id the coroutine returns with no effect; any exception from
     * the post shows the send-failed message instead.
     */
    fun onCenterConfirmed(mapItem: MapItem) {
        viewModelScope.launch {
            try {
                val service = serviceState.value ?: return@launch
                val accountId = accountManager.info?.identity?.unwrap() ?: return@launch
                centersRepository.postServiceRequest(
                    PostServiceRequestBody(
                        service.value.selectedFields,
                        accountId,
                        service.value.serviceId,
                        mapItem.value.remoteId,
                    )
                )
                _uiEffects.emit(UiEffect.NavigateToSuccess)
            } catch (e: Exception) {
                _uiEffects.emit(UiEffect.ShowMessage(ru.melrero.R.string.dobro_centers_map_send_request_failed))
            }
        }
    }

    /**
     * A new settlement makes the old selection meaningless, so it is cleared. The sheet collapses
     * and asks its list to scroll to the start, and the key is rebuilt last.
     */
    private fun updateSettlement(settlement: Location) {
        settlementState.value = settlement
        selectedItemIdState.value = null
        bottomSheetState.value = BottomSheetState.Collapsed(shouldScrollToBegin = true)
        locationPermissionState.value = LocationPermissionState.Ready
        syncReplicaKey()
    }

    /**
     * Needs both values: with a service set but no settlement yet, the key stays null.
     */
    private fun syncReplicaKey() {
        val service = serviceState.value
        val settlement = settlementState.value
        replicaKeyState.value = if (service != null && settlement != null) {
            CentersRepository.ServiceMapParams(
                service.value.serviceId,
                settlement,
            )
        } else {
            null
        }
    }

    /**
     * Reads the current snapshot of mapItemsState rather than uiState, matching the id against
     * remoteId.
     */
    private fun selectedItem(): MapItem? {
        val selectedId = selectedItemIdState.value ?: return null
        return mapItemsState.value.data.orEmpty().firstOrNull { item ->
            item.value.remoteId == selectedId
        }
    }
}
