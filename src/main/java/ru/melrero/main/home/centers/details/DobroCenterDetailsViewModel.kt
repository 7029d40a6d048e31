/*
 * Holds the service details screen state. setParams stores the passed service and submit flag,
 * then sets the id that keys the details replica; the replica's loading state is exposed as
 * serviceDetailsState. A submit click reads the loaded details and emits a one-off navigation
 * effect carrying their form id and service id. The key stays null until setParams runs.
 */
package ru.melrero.main.home.centers.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.library.android.string.rString
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import me.brabebex.replica.algebra.normal.withKey
import me.brabebex.replica.single.Loadable
import me.brabebex.replica.view_model.Activable
import me.brabebex.replica.view_model.activable
import ru.melrero.R
import ru.melrero.api.error_handler.ErrorHandler
import ru.melrero.api.home.centers.CentersRepository
import ru.melrero.api.replica.observe
import ru.melrero.domain.dobro_center.ServiceData
import ru.melrero.domain.dobro_center.ServiceDetails

class DobroCenterDetailsViewModel(
    centersRepository: CentersRepository,
    errorHandler: ErrorHandler,
) : ViewModel(), Activable by activable() {

    /**
     * Has no replay or buffer, so an effect emitted while nothing collects is dropped rather than
     * delivered later.
     */
    private val uiEffects = MutableSharedFlow<UiEffect>()
    private val serviceIdState = MutableStateFlow<Long?>(null)
    private val initialServiceState = MutableStateFlow<ServiceData.AvailableService.Service?>(null)
    private val canSubmitState = MutableStateFlow(false)
    /**
     * Keyed by serviceIdState, so each id written by setParams changes which service's details are
     * observed.
     */
    private val serviceDetailsReplica =
        centersRepository.serviceDetailsByIdReplica.withKey(serviceIdState)

    val uiEffectsFlow: SharedFlow<UiEffect> = uiEffects.asSharedFlow()
    val serviceDetailsState: StateFlow<Loadable<ServiceDetails>> = serviceDetailsReplica.observe(this, errorHandler, R.string.dobro_centers_load_failed.rString)
    val initialServiceFlow: StateFlow<ServiceData.AvailableService.Service?> = initialServiceState.asStateFlow()
    val canSubmitFlow: StateFlow<Boolean> = canSubmitState.asStateFlow()

    /**
     * The id is written last, so the initial service and flag are already set when the replica key
     * changes; a null service leaves the key null.
     */
    fun setParams(service: ServiceData.AvailableService.Service?, canSubmit: Boolean) {
        initialServiceState.value = service
        canSubmitState.value = canSubmit
        serviceIdState.value = service?.id
    }

    fun onSubmitClick() = viewModelScope.launch {
        // A click before the details have loaded does nothing, because the coroutine returns early
        // without emitting.
        val details = serviceDetailsState.value.data ?: return@launch
        uiEffects.emit(UiEffect.NavigateToSignUp(details.data.customFormId, details.data.id))
    }

    sealed interface UiEffect {
        data class NavigateToSignUp(
            val customFormId: Long,
            val serviceId: Long,
        ) : UiEffect
    }
}
