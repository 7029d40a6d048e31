/*
 * When a from-year is picked, this shows it in the education from-year field, stores it in the
 * shared IntRef, and records it as text in the fragment's state for the education entry at index.
 */
package ru.melrero.main.vacancy_request

import kotlin.jvm.internal.Ref
import ru.melrero.core.custom.OnSelectedListener
import ru.melrero.databinding.LayoutProfileEditEducationBinding
import ru.melrero.main.vacancy_request.states.VacancyRequestState

class EducationFromYearListener(
    private val binding: LayoutProfileEditEducationBinding,
    private val minYear: Ref.IntRef,
    private val fragment: VacancyRequestFragment,
    private val index: Int
) : OnSelectedListener {

    override fun onYearSelected(year: Int) {
        binding.profileEditEducationFromYear.setText(year.toString())
        minYear.element = year
        // Only an Input state takes the year; any other state is handed back unchanged.
        fragment.state.agent.send {
            if (it is VacancyRequestState.Input) {
                it.inputEducationFromYear(index, year.toString())
            } else {
                it
            }
        }
    }
}
