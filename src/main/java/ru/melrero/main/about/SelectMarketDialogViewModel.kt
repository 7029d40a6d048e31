/*
 * Turns the two store button taps of a market selection dialog into one-shot NavigateToLink
 * effects, each carrying a fixed store page address, which the screen reads from uiEffectsFlow and
 * opens.
 */
package ru.melrero.main.about

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import me.brabebex.replica.view_model.Activable
import me.brabebex.replica.view_model.activable

class SelectMarketDialogViewModel : ViewModel(), Activable by activable() {

    private val googlePlayUrl = "https://play.google.com/store/apps/details?id=ru.melrero"
    private val ruStoreUrl = "https://apps.rustore.ru/app/ru.melrero"

    /**
     * No replay and no buffer: emit waits until every current collector has taken the effect, and
     * an effect emitted while nothing collects is lost.
     */
    private val uiEffects = MutableSharedFlow<UiEffect>()
    val uiEffectsFlow = uiEffects.asSharedFlow()

    /**
     * Launching in viewModelScope keeps the click handler non-suspending; the Job ends when the
     * ViewModel is cleared.
     */
    fun onGooglePlayClick() = viewModelScope.launch {
        uiEffects.emit(UiEffect.NavigateToLink(googlePlayUrl))
    }

    fun onRuStoreClick() = viewModelScope.launch {
        uiEffects.emit(UiEffect.NavigateToLink(ruStoreUrl))
    }

    sealed interface UiEffect {

        data class NavigateToLink(val url: String) : UiEffect
    }
}
