/*
 * Turns a click on the organization link into a one-shot navigation effect that carries a fixed
 * organizer and organization pair. The screen collects uiEffectsFlow and navigates when
 * NavigateToOrganization arrives.
 */
package ru.melrero.main.about

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import me.brabebex.replica.view_model.Activable
import me.brabebex.replica.view_model.activable
import ru.melrero.domain.OrganizationId
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.main.organization.OrganizerRequest

internal class AboutDescriptionViewModel : ViewModel(), Activable by activable() {
    /**
     * ui-эффекты
     */
    sealed interface UiEffect {
        data class NavigateToOrganization(val request: OrganizerRequest) : UiEffect
    }

    /**
     * No replay or buffer is set, so emit suspends until every active collector takes the effect,
     * and an effect emitted while nothing collects is dropped.
     */
    private val uiEffects = MutableSharedFlow<UiEffect>()
    val uiEffectsFlow = uiEffects
        .asSharedFlow()

    fun onOrganizationClick() = viewModelScope.launch {
        uiEffects.emit(
            UiEffect.NavigateToOrganization(
                OrganizerRequest(
                    OrganizerId.restore(14), OrganizationId.restore(7)
                )
            )
        )
    }
}
