/*
 * Used as a flow collector: every emitted value, true or false, triggers a ShowMessage effect with
 * the vacancies-empty string resource.
 */
package ru.melrero.main.event

import common.library.android.string.rString
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.R

internal class ShowVacanciesEmptyMessage(
    private val model: EventViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        model.uiEffects.emit(
            EventViewModel.UiEffect.ShowMessage(R.string.event_vacancies_empty.rString)
        )
    }
}
