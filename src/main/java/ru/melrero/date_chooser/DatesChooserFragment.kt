/*
 * Shows a bottom-sheet calendar that lets the user pick one date and returns it as a fragment
 * result. The companion factory packs a DateChooserRequest into the arguments through Bundler.
 * onViewCreated reads it back, sets up the calendar's scroll limit and range decorators, and wires
 * the close and submit buttons. Submit sends a DateChooserResult under the request's resultKey and
 * dismisses, so a caller must register a listener for that key.
 */
package ru.melrero.date_chooser

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.reflect.TypeToken
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import common.library.android.coroutines.repeatOnResume
import common.library.android.getSupportDrawable
import common.library.android.intent.bundler.Bundler
import common.library.android.widget.onThrottleClick
import java.time.LocalDate
import kotlin.ranges.ClosedRange
import org.kodein.di.generic.instance
import ru.melrero.R
import ru.melrero.core.BaseBottomSheetDialogFragment
import ru.melrero.databinding.FragmentDateChooserBinding
import common.library.android.intent.bundler.intoBundle

class DatesChooserFragment : BaseBottomSheetDialogFragment() {

    override val screenName: String
        get() = "dateChooser"

    private val bundler: Bundler by instance()

    private lateinit var binding: FragmentDateChooserBinding

    /**
     * Opens the sheet fully expanded at its content height instead of the default partially
     * collapsed peek.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet's view only exists once the dialog is shown, so its height is changed in the
        // show listener rather than right away.
        dialog.setOnShowListener { di ->
            val bottomSheetDialog = di as BottomSheetDialog
            bottomSheetDialog.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)?.apply {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        // With collapsing skipped, dragging the sheet down hides it straight from the expanded
        // state.
        dialog.behavior.skipCollapsed = true
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentDateChooserBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments or a bundle that doesn't decode to a DateChooserRequest both end up as
        // null here, and the sheet closes without sending any result.
        val request = arguments?.let {
            bundler.fromBundle(object : TypeToken<DateChooserRequest>() {}.type, it) as? DateChooserRequest
        }
        if (request == null) {
            logger.warning { "Illegal date chooser request." }
            dismiss()
            return
        }

        binding.dateChooserTitle.setText(request.title)
        // With no minDate, the first selectable day falls exactly one year before today.
        val minDate = request.minDate ?: LocalDate.now().minusYears(1)

        // The calendar can be scrolled a year back from the first selectable date
        val calendarMinDate = minDate.minusMonths(12)
        // Only the calendar's scroll limit is set here. For example, a minDate of March 15 lets
        // the user scroll back to March 15 of the year before, while days before minDate stay
        // disabled by the decorators.
        binding.dateChooserCalendar.state()
            .edit()
            .apply {
                if (calendarMinDate == null) return@apply
                val min = CalendarDay.from(calendarMinDate.year, calendarMinDate.monthValue, calendarMinDate.dayOfMonth)
                setMinimumDate(min)
            }
            .commit()
        // Without a maximum, LocalDate.MAX leaves the selectable range open-ended, so only days
        // before minDate are disabled.
        val calendarMaxDate = request.maxDate ?: LocalDate.MAX
        val availableDatesRange = if (minDate == null || calendarMaxDate == null) null else minDate..calendarMaxDate
        if (availableDatesRange != null) {
            val inRangeDayDecorator = InRangeDayDecorator(availableDatesRange)
            // The disabler greys out every day outside the range. The in-range decorator then
            // re-enables the days inside it and gives them the range selection drawable.
            binding.dateChooserCalendar.addDecorators(
                OutRangeDaysDisabler(availableDatesRange),
                inRangeDayDecorator
            )
            binding.dateChooserCalendar.addDecorators(inRangeDayDecorator)
        }

        // The click handlers are attached on each resume through the throttled click helper, which
        // is meant to stop rapid repeated taps.
        viewLifecycleOwner.repeatOnResume {
            binding.dateChooserClose.onThrottleClick {
                dismiss()
            }
        }

        viewLifecycleOwner.repeatOnResume {
            binding.dateChooserSubmit.onThrottleClick {
                // Only the first selected date is used. If nothing is selected, the result still
                // goes out, with a null date.
                val date = binding.dateChooserCalendar.selectedDates.firstOrNull()?.toLocalDate()
                setFragmentResult(
                    request.resultKey,
                    bundler.intoBundle(
                        object : TypeToken<DateChooserResult>() {}.type,
                        DateChooserResult(date),
                        Bundle()
                    )
                )
                dismiss()
            }
        }
    }

    /**
     * Turns both ends of the LocalDate range into CalendarDay values, passing month numbers 1 to
     * 12, and uses the library's range check, which includes both end days.
     */
    private fun isInRange(date: CalendarDay, range: ClosedRange<LocalDate>): Boolean {
        return date.isInRange(
            CalendarDay.from(range.start.year, range.start.month.value, range.start.dayOfMonth),
            CalendarDay.from(range.endInclusive.year, range.endInclusive.month.value, range.endInclusive.dayOfMonth),
        )
    }

    private inner class InRangeDayDecorator(
        private val range: ClosedRange<LocalDate>
    ) : DayViewDecorator {

        override fun shouldDecorate(day: CalendarDay) = isInRange(day, range)

        override fun decorate(view: DayViewFacade) {
            view.setDaysDisabled(false)
            // If the fragment has lost its context, only the enabling is applied and the day keeps
            // its default selection look.
            context?.getSupportDrawable(R.drawable.selector_calendar_range)?.let {
                view.setSelectionDrawable(it)
            }
        }
    }

    private inner class OutRangeDaysDisabler(private val range: ClosedRange<LocalDate>) : DayViewDecorator {

        override fun shouldDecorate(day: CalendarDay): Boolean {
            return !isInRange(day, range)
        }

        override fun decorate(view: DayViewFacade) {
            view.setDaysDisabled(true)
        }
    }

    /**
     * Reads the month back with the same 1 to 12 numbering used when building CalendarDay values
     * above.
     */
    private fun CalendarDay.toLocalDate(): LocalDate {
        return LocalDate.of(year, month, day)
    }

    companion object {

        /**
         * The requestKey becomes the result key, so the caller must listen under that same key.
         * The title is passed to setText, so it must be a string resource id.
         */
        fun createDateChooser(
            requestKey: String,
            bundler: Bundler,
            minDate: LocalDate?,
            maxDate: LocalDate?,
            title: Int,
        ): DatesChooserFragment {
            return DatesChooserFragment().apply {
                arguments = bundler.intoBundle(
                    object : TypeToken<DateChooserRequest>() {}.type,
                    DateChooserRequest(
                        title = title,
                        minDate = minDate,
                        maxDate = maxDate,
                        resultKey = requestKey,
                    ),
                    Bundle()
                )
            }
        }
    }
}
