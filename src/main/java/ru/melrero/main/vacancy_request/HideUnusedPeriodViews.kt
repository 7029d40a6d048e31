/*
 * Hides the period-picking views of a vacancy request screen when the request has no periods,
 * reaching every view through the fragment's binding.
 */
package ru.melrero.main.vacancy_request

import common.library.android.widget.gone

import ru.melrero.domain.vacancy.VacancyRequest

internal class HideUnusedPeriodViews(private val fragment: VacancyRequestFragment) {

    // Without periods there is nothing to pick in the calendar or timetable.
    suspend operator fun invoke(vacancyRequest: VacancyRequest) {
        // Only a null periods value hides anything; any non-null value leaves the views as they
        // are, and nothing here ever shows them again.
        when (vacancyRequest.periods) {
            null -> {
                fragment.binding.vacancyRequestTitle.gone()
                fragment.binding.vacancyRequestCalendar.gone()
                fragment.binding.vacancyRequestSelectAllContainer.gone()
                fragment.binding.vacancyRequestTimetableContainer.gone()
            }
        }
    }
}
