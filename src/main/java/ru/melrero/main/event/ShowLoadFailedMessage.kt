/*
 * Emits a ShowMessage UI effect with the load-failed string resource each time it is invoked;
 * callers decide when.
 */
package ru.melrero.main.event

import common.library.android.string.rString
import ru.melrero.R

internal class ShowLoadFailedMessage(
    private val model: EventViewModel,
) {
    suspend operator fun invoke() {
        model.uiEffects.emit(
            EventViewModel.UiEffect.ShowMessage(R.string.error_load_failed.rString)
        )
    }
}
