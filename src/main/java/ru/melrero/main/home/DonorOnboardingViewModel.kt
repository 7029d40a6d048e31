/*
 * Drives a donor onboarding screen. It observes the current user's profile through the replica. On
 * first open it records that onboarding was shown and, once profile data arrives, sends a modal
 * request for that user. Click handlers become one-shot UI effects that the screen collects from
 * uiEffectsFlow.
 */
package ru.melrero.main.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.library.android.string.rString
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import me.brabebex.replica.view_model.Activable
import me.brabebex.replica.view_model.activable
import ru.melrero.R
import ru.melrero.api.error_handler.ErrorHandler
import ru.melrero.api.error_handler.safeLaunch
import ru.melrero.api.profile.ProfileApi
import ru.melrero.api.profile.ProfileRepository
import ru.melrero.api.replica.observe
import ru.melrero.api.settings.Settings
import ru.melrero.domain.UserId

/**
 * @property profileState профиль текущего пользователя
 */
internal class DonorOnboardingViewModel(
    private val profileRepository: ProfileRepository,
    private val settings: Settings,
    private val errorHandler: ErrorHandler,
) : ViewModel(), Activable by activable() {
    private val uiEffects = MutableSharedFlow<UiEffect>()
    /**
     * Guards onScreenOpened so the flag write and the modal request run only once per view model
     * instance, even if the screen calls it again.
     */
    private var isScreenOpenedHandled = false

    /**
     * The shared flow has no replay, so effects emitted while nothing collects are dropped.
     */
    val uiEffectsFlow: SharedFlow<UiEffect> = uiEffects.asSharedFlow()

    val profileState = profileRepository.personalProfileReplica.observe(
        viewModel = this,
        errorHandler = errorHandler,
        customErrorMessage = R.string.error_load_failed.rString,
    )

    fun onScreenOpened() {
        if (isScreenOpenedHandled) return
        isScreenOpenedHandled = true
        // The flag is set before the request is launched, so it stays recorded even if the modal
        // request fails.
        settings.flags.setDonorOnboardingShown(true)
        viewModelScope.safeLaunch(errorHandler = errorHandler) {
            // Waits for the first non-null profile data, so the request still goes out if the
            // profile is loading at open time. If data never arrives, this coroutine stays
            // suspended until the scope is cancelled.
            profileState
                .map { it.data }
                .filterNotNull()
                .first()
                .let { user ->
                    profileRepository.putModal(user.userId, ProfileApi.ModalRequest(DONATION_MODAL_ID))
                }
        }
    }

    fun onCloseClick() = emitEffect(UiEffect.NavigateBack)

    fun onLearnMoreClick() = emitEffect(UiEffect.NavigateToLearnMore(LEARN_MORE_URL))

    /**
     * Reads only the current snapshot, so a click before the profile loads, or by a user without
     * donations, does nothing.
     */
    fun onVolunteerBookClick() = viewModelScope.safeLaunch {
        val user = profileState.value.data ?: return@safeLaunch
        if (!user.hasDonations) return@safeLaunch
        uiEffects.emit(UiEffect.NavigateToVolunteerBook(user.id))
    }

    private fun emitEffect(effect: UiEffect) = viewModelScope.safeLaunch {
        uiEffects.emit(effect)
    }

    sealed interface UiEffect {
        data object NavigateBack : UiEffect
        data class NavigateToVolunteerBook(val userId: UserId) : UiEffect
        data class NavigateToLearnMore(val url: String) : UiEffect
    }

    private companion object {
        const val DONATION_MODAL_ID = "mp_donationModal"
        const val LEARN_MORE_URL = "https://portal.example/dashboard/requests/donor"
    }
}
