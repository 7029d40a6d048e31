/*
 * Backs the about screen. Each click handler launches a coroutine in viewModelScope that sends one
 * named event to analytics, then the same event to metrics, and then emits a one-shot UiEffect
 * that the screen turns into navigation. Effects go through a SharedFlow with no replay, so the
 * screen must collect uiEffectsFlow while it is visible. A click made with no collector is lost.
 */
package ru.melrero.main.about

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import me.brabebex.replica.view_model.Activable
import me.brabebex.replica.view_model.activable
import ru.melrero.api.analytics.AnalyticManager
import ru.melrero.api.metric.MetricManager

class AboutViewModel(
    private val metricManager: MetricManager,
    private val analyticManager: AnalyticManager
) : ViewModel(), Activable by activable() {

    /**
     * ui-эффекты экрана «О программе»
     */
    sealed interface UiEffect {
        data object NavigateToShare : UiEffect
        data object NavigateToDescription : UiEffect
        data object NavigateToFeedback : UiEffect
        data object NavigateToKnowledgeBase : UiEffect
        /**
         * This is the only effect with a payload, and its url always comes from getRateUrl.
         */
        data class NavigateToRate(val url: String) : UiEffect
    }

    private val uiEffects = MutableSharedFlow<UiEffect>()
    val uiEffectsFlow = uiEffects
        .asSharedFlow()

    /**
     * Play Store scheme URI for package ru.melrero.
     */
    private fun getRateUrl(): String {
        return "market://details?id=ru.melrero"
    }

    fun onDescriptionClick() = viewModelScope.launch {
        // Both events are sent before emit. If either send throws, the coroutine ends before emit,
        // and this click navigates nowhere.
        analyticManager.sendSimpleEvent("about_description_click")
        metricManager.sendSimpleEvent("about_description_click")
        uiEffects.emit(UiEffect.NavigateToDescription)
    }

    fun onShareClick() = viewModelScope.launch {
        analyticManager.sendSimpleEvent("about_share_click")
        metricManager.sendSimpleEvent("about_share_click")
        uiEffects.emit(UiEffect.NavigateToShare)
    }

    fun onRateClick() = viewModelScope.launch {
        analyticManager.sendSimpleEvent("about_rate_click")
        metricManager.sendSimpleEvent("about_rate_click")
        uiEffects.emit(UiEffect.NavigateToRate(getRateUrl()))
    }

    fun onFeedbackClick() = viewModelScope.launch {
        analyticManager.sendSimpleEvent("about_feedback_click")
        metricManager.sendSimpleEvent("about_feedback_click")
        uiEffects.emit(UiEffect.NavigateToFeedback)
    }

    fun onKnowledgeBaseClick() = viewModelScope.launch {
        // Unlike the other four handlers, this event name has no about_ prefix.
        analyticManager.sendSimpleEvent("knowledge_base_click")
        metricManager.sendSimpleEvent("knowledge_base_click")
        uiEffects.emit(UiEffect.NavigateToKnowledgeBase)
    }
}
