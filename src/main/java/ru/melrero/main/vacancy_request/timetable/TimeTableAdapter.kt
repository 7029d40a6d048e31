/*
 * Shows a list of time settings in a RecyclerView, one text row per entry. Callers pass a
 * persistent list to submitData. Each view holder inflates the timetable item layout and renders
 * its entry as text through the shared display format's time-setting formatter.
 */
package ru.melrero.main.vacancy_request.timetable

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textview.MaterialTextView

import common.library.android.inflateBy

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

import ru.melrero.R
import ru.melrero.core.format.DisplayFormat
import ru.melrero.domain.vacancy.TimeSetting

class TimeTableAdapter(private val displayFormat: DisplayFormat) :
    RecyclerView.Adapter<TimeTableAdapter.TimeTableViewHolder>() {

    private var list: PersistentList<TimeSetting> = persistentListOf()

    /**
     * This only swaps the list reference and sends no notify call, so the rows change only when
     * the RecyclerView next binds or counts items.
     */
    fun submitData(data: PersistentList<TimeSetting>) {
        this.list = data
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeTableViewHolder =
        TimeTableViewHolder(parent, displayFormat)

    override fun onBindViewHolder(holder: TimeTableViewHolder, position: Int) =
        holder.bind(list[position])


    override fun getItemCount(): Int = list.size

    class TimeTableViewHolder(container: ViewGroup, private val displayFormat: DisplayFormat) :
        RecyclerView.ViewHolder(
            inflateBy(
                R.layout.layout_item_vacancy_request_timetable,
                container
            )
        ) {

        fun bind(item: TimeSetting) {
            // The cast requires the item layout's root view to be a MaterialTextView. Any other
            // root makes bind throw a ClassCastException.
            with(itemView as MaterialTextView) {
                text = displayFormat.timeSettingFormatter().format(item)
            }
        }
    }
}
