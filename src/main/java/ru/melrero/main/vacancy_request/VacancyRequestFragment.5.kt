package ru.melrero.main.vacancy_request

import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import common.library.android.getSupportDrawable
import common.library.android.string.span.spannedString
import common.library.android.widget.isGoneVisible
import common.library.core.time.limitByToday
import common.library.core.time.orToday
import java.time.LocalDateTime
import kotlin.ranges.ClosedRange
import ru.melrero.R.color
import ru.melrero.R.drawable
import ru.melrero.R.string
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentVacancyRequestBinding
import ru.melrero.domain.vacancy.Vacancy

class VacancyRequestFragment : BaseFragment(), HasCustomToolbar {
    // Enables and highlights the days that fall into the available range.
    private inner class InRangeDayDecorator(private val range: ClosedRange<LocalDateTime>) :
        DayViewDecorator {
        override fun shouldDecorate(day: CalendarDay) = day.isInRange(range)

        override fun decorate(view: DayViewFacade) {
            view.setDaysDisabled(false)
            context?.getSupportDrawable(drawable.selector_calendar_range)?.let {
                view.setSelectionDrawable(it)
            }
        }
    }

    // Disables the days outside of the available range.
    private inner class OutRangeDaysDisabler(private val range: ClosedRange<LocalDateTime>) :
        DayViewDecorator {
        override fun shouldDecorate(day: CalendarDay) = !day.isInRange(range)

        override fun decorate(view: DayViewFacade) {
            view.setDaysDisabled(true)
        }
    }

    internal lateinit var binding: FragmentVacancyRequestBinding

    internal fun bindVacancyRequest(vacancy: Vacancy) {
        binding.vacancyRequestCalendar.state().edit()
            .setMinimumDate(vacancy.period.start.orToday().run {
                // The minimum is moved back to the first day of the start month, or of today's
                // month when there is no start, so the whole month is shown. A start on the 17th
                // becomes day 1 of that month.
                CalendarDay.from(year, monthValue, 1)
            })
            .setMaximumDate(vacancy.period.endInclusive.run {
                // The maximum is moved forward to the last day of the end month. The leap-year
                // flag makes February end on the 29th in leap years and on the 28th otherwise.
                CalendarDay.from(year, monthValue, month.length(toLocalDate().isLeapYear))
            }).commit()
        // The calendar bounds cover whole months, but only days in this range, limited by today,
        // can be chosen.
        val currentAvailableRange = vacancy.period.limitByToday()
        binding.vacancyRequestCalendar
            .addDecorators(
                OutRangeDaysDisabler(
                    range = currentAvailableRange
                ),
                InRangeDayDecorator(
                    range = currentAvailableRange
                )
            )

        binding.vacancyRequestParticipantMessage.isGoneVisible = vacancy.participant

        binding.vacancyRequestCalendar.setOnDateChangedListener { _, _, _ ->
            state.agent.send {
                // Only selected days inside the available range are counted, so selections outside
                // it never add to the count.
                copy(selectedDays = binding.vacancyRequestCalendar.selectedDates.filter {
                    it.isInRange(currentAvailableRange)
                }.size)
            }
        }
        binding.vacancyRequestTitle.text = spannedString(requireContext()) {
            append(getString(if (vacancy.participant) string.vacancy_request_visit_title else string.vacancy_request_title))
            append('*')
            spans {
                ForegroundColorSpan(requireContext().getColor(color.color_accent))
            }
        }
        val offerSpanned = spannedString(requireContext()) {
            append(string.vacancy_request_offer_1_part)
            // Non-breaking spaces keep the parts of the offer text from being split across lines.
            append('\u00a0')
            append(string.vacancy_request_offer_part_2)
            spans { OfferSpan(this@VacancyRequestFragment) }
            append('\u00a0')
            append(string.vacancy_request_offer_part_3)
            append('*')
            spans {
                ForegroundColorSpan(requireContext().getColor(color.color_accent))
            }
        }
        // Without this movement method, taps on the span attached to the offer text are not
        // delivered.
        binding.vacancyRequestOffer.movementMethod = LinkMovementMethod.getInstance()
        binding.vacancyRequestOffer.text = offerSpanned
    }
}
