// Stand-in for material-calendarview 2.x (months 1-12), which no registry serves (Maven Central has only 1.4.3, with
// 0-based months and the old support library); written from the app's callers.
package com.prolificinteractive.materialcalendarview

import android.graphics.drawable.Drawable

/** Changes how the days it chooses look and behave. */
interface DayViewDecorator {
    fun shouldDecorate(day: CalendarDay): Boolean

    fun decorate(view: DayViewFacade)
}

/** What decorators set for a day; a later decorator overrides an earlier one. */
class DayViewFacade internal constructor() {
    internal var daysDisabled: Boolean? = null
        private set
    internal var selectionDrawable: Drawable? = null
        private set

    fun setDaysDisabled(daysDisabled: Boolean) {
        this.daysDisabled = daysDisabled
    }

    fun setSelectionDrawable(drawable: Drawable) {
        selectionDrawable = drawable
    }
}

fun interface OnDateSelectedListener {
    fun onDateSelected(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean)
}
