/*
 * Suspend function object invoked with a click event and the current Input state, which builds a
 * TimeTableFragment from that state's time settings and shows it through the parent fragment
 * manager.
 */
package ru.melrero.main.vacancy_request

import common.library.android.widget.ClickEvent
import ru.melrero.main.vacancy_request.states.VacancyRequestState
import ru.melrero.main.vacancy_request.timetable.TimeTableFragment

private class ShowTimeTableLambda(
    private val fragment: VacancyRequestFragment
) : suspend (Pair<ClickEvent, VacancyRequestState.Input>) -> Unit {
    override suspend operator fun invoke(pair: Pair<ClickEvent, VacancyRequestState.Input>) {
        // Only the Input state is needed, so the click event is discarded.
        val (_, input) = pair
        TimeTableFragment
            .createTimeTableFragment(
                with(fragment) { input.timeSettings.filterByToday() },
                fragment.bundler
            )
            .show(fragment.parentFragmentManager, null)
    }
}
