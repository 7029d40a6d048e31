// Stand-in for material-calendarview 2.x (months 1-12), which no registry serves (Maven Central has only 1.4.3, with
// 0-based months and the old support library); written from the app's callers.
package com.prolificinteractive.materialcalendarview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.CheckedTextView
import android.widget.LinearLayout
import android.widget.TextView
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

/**
 * A month of days, Monday first, with arrows to the months between the minimum and maximum dates. A tap on an enabled
 * day selects it or, if selected, unselects it (several days can be selected) and tells the date listener.
 */
class MaterialCalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Null leaves that side of the range open. The bounds change only through StateBuilder.commit,
     * which also clamps the shown month and the selection.
     */
    private var minimumDate: CalendarDay? = null
    private var maximumDate: CalendarDay? = null
    private val decorators = mutableListOf<DayViewDecorator>()
    /**
     * Sorted by CalendarDay's date order, so selectedDates comes out ascending. A day already in
     * the set is not added twice, because equality and ordering both go by the date.
     */
    private val selected = sortedSetOf<CalendarDay>()
    private var dateChangedListener: OnDateSelectedListener? = null
    /**
     * Starts at the current month and is not clamped until a commit or an arrow tap passes it
     * through showMonth.
     */
    private var shownMonth = YearMonth.now()

    private val title = TextView(context).apply { gravity = Gravity.CENTER }
    private val weeks = LinearLayout(context).apply { orientation = VERTICAL }

    /**
     * Builds three parts in order: a header with the arrows and the title, a row of weekday names,
     * and the weeks container. render then fills the title and the weeks.
     */
    init {
        orientation = VERTICAL
        addView(LinearLayout(context).apply {
            addView(arrow("‹") { showMonth(shownMonth.minusMonths(1)) })
            addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(arrow("›") { showMonth(shownMonth.plusMonths(1)) })
        })
        // DayOfWeek.values() runs from MONDAY to SUNDAY, which matches the Monday-first grid that
        // render builds.
        addView(row(DayOfWeek.values().map { cell(it.getDisplayName(TextStyle.SHORT, Locale.getDefault())) }))
        addView(weeks)
        render()
    }

    val selectedDates: List<CalendarDay> get() = selected.toList()

    fun state() = State()

    /**
     * Decorators run in the order they were added, so a later one overrides an earlier one for the
     * same day. The view re-renders so they take effect on the cells already shown.
     */
    fun addDecorators(vararg decorators: DayViewDecorator) {
        this.decorators += decorators
        render()
    }

    fun setOnDateChangedListener(listener: OnDateSelectedListener?) {
        dateChangedListener = listener
    }

    fun clearSelection() {
        selected.clear()
        render()
    }

    /** Selects every day from first to last, within the minimum and maximum dates. */
    fun selectRange(first: CalendarDay, last: CalendarDay) {
        // Reversed bounds are swapped, so a range from the 10th back to the 3rd selects the 3rd
        // through the 10th.
        val (from, to) = if (last.isBefore(first)) last to first else first to last
        var date = from.localDate
        while (!date.isAfter(to.localDate)) {
            // Days outside the bounds are skipped rather than clamped. The date listener is not
            // called for days selected here.
            CalendarDay.from(date).takeIf { it.isInRange(minimumDate, maximumDate) }?.let(selected::add)
            date = date.plusDays(1)
        }
        render()
    }

    inner class State internal constructor() {
        fun edit() = StateBuilder()
    }

    /**
     * Starts from the current bounds, so a builder that sets only one bound keeps the other as it
     * was.
     */
    inner class StateBuilder internal constructor() {
        private var minimumDate = this@MaterialCalendarView.minimumDate
        private var maximumDate = this@MaterialCalendarView.maximumDate

        fun setMinimumDate(date: CalendarDay?) = apply { minimumDate = date }

        fun setMaximumDate(date: CalendarDay?) = apply { maximumDate = date }

        /** Applies the bounds: selected days outside them are dropped, and the shown month moves within them. */
        fun commit() {
            this@MaterialCalendarView.minimumDate = minimumDate
            this@MaterialCalendarView.maximumDate = maximumDate
            // Selected days that fall outside the new bounds are dropped without telling the date
            // listener.
            selected.removeAll { !it.isInRange(minimumDate, maximumDate) }
            showMonth(shownMonth)
        }
    }

    /**
     * Clamps the requested month into the months of the bounds. Asking for a month before the
     * minimum's month shows the minimum's month, and one after the maximum's month shows the
     * maximum's month.
     */
    private fun showMonth(month: YearMonth) {
        val first = minimumDate?.let { YearMonth.of(it.year, it.month) }
        val last = maximumDate?.let { YearMonth.of(it.year, it.month) }
        shownMonth = when {
            first != null && month.isBefore(first) -> first
            last != null && month.isAfter(last) -> last
            else -> month
        }
        render()
    }

    private fun render() {
        title.text = shownMonth.format(DateTimeFormatter.ofPattern("LLLL yyyy", Locale.getDefault()))
        weeks.removeAllViews()
        // Steps back to the Monday on or before the 1st. If the 1st is a Wednesday (dayOfWeek 3),
        // the grid starts 2 days earlier.
        val start = shownMonth.atDay(1).let { it.minusDays((it.dayOfWeek.value - 1).toLong()) }
        var date = start
        // A row of 7 days is added while the row's Monday is on or before the month's last day,
        // which gives 4 to 6 rows. Days from the neighbouring months fill the row edges.
        while (!date.isAfter(shownMonth.atEndOfMonth())) {
            weeks.addView(row((0 until 7).map { dayCell(date.plusDays(it.toLong())) }))
            date = date.plusDays(7)
        }
    }

    private fun dayCell(date: LocalDate): TextView {
        val day = CalendarDay.from(date)
        val facade = DayViewFacade()
        // Each day gets a fresh facade, so one day's decorations never carry over to another.
        decorators.filter { it.shouldDecorate(day) }.forEach { it.decorate(facade) }
        // A day is enabled only if it belongs to the shown month, lies within the bounds, and no
        // decorator disabled it.
        val enabled = YearMonth.from(date) == shownMonth && day.isInRange(minimumDate, maximumDate) &&
            facade.daysDisabled != true
        return cell(date.dayOfMonth.toString()).apply {
            contentDescription = date.toString()
            isEnabled = enabled
            // Days of the neighbouring months are invisible and disabled. Days of the shown month
            // that are out of range or disabled by a decorator are dimmed to 0.4.
            alpha = if (YearMonth.from(date) != shownMonth) 0f else if (enabled) 1f else 0.4f
            isChecked = day in selected
            if (isChecked) background = facade.selectionDrawable ?: ColorDrawable(Color.LTGRAY)
            setOnClickListener {
                if (!enabled) return@setOnClickListener
                // If the day was not selected, add returns true and the day becomes selected. If
                // it was, add returns false, remove returns true, and the result is false.
                val nowSelected = selected.add(day) || !selected.remove(day)
                // Rebuilds every cell, including this one, before the listener runs, so the
                // listener sees the new selection already drawn.
                render()
                dateChangedListener?.onDateSelected(this@MaterialCalendarView, day, nowSelected)
            }
        }
    }

    private fun arrow(text: String, onClick: () -> Unit) = cell(text).apply { setOnClickListener { onClick() } }

    private fun cell(text: String) = CheckedTextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        // setPadding takes pixels, so the vertical padding does not scale with screen density.
        setPadding(0, 16, 0, 16)
    }

    private fun row(cells: List<TextView>) = LinearLayout(context).apply {
        // Each cell gets zero width and weight 1, so the cells share the row's width equally.
        cells.forEach { addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
    }
}
