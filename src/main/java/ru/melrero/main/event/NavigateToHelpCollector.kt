/*
 * Ignores the emitted value: for each emission, waits 100 ms, then emits a navigation effect to
 * the volunteer deeplink help message.
 */
package ru.melrero.main.event

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.profile.organization.HelpMessageType

internal class NavigateToHelpCollector(
    private val model: EventViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        delay(100)
        model.uiEffects.emit(EventViewModel.UiEffect.NavigateToHelpMessage(HelpMessageType.VolunteerDeeplink))
    }
}
