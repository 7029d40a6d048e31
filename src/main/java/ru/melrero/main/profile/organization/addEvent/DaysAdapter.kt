/*
 * Shows a list of days in a RecyclerView. Each row shows the day's title and its start and end
 * times as HH:mm, and the time hints end in an accented asterisk. Rows are diffed by title.
 * Tapping a time field passes the row position and the current or default hour and minute to the
 * delegate. The delegate must be attached before rows are created.
 */
package ru.melrero.main.profile.organization.addEvent

import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import common.library.android.string.span.spannedString

import java.time.format.DateTimeFormatter

import ru.melrero.R
import ru.melrero.databinding.LayoutItemPersonalProfileOrganizatorAddEventDayBinding

class DaysAdapter : ListAdapter<Day, DaysAdapter.ViewHolder>(diffUtil) {

    companion object {
        val diffUtil = object : DiffUtil.ItemCallback<Day>() {
            override fun areItemsTheSame(oldItem: Day, newItem: Day): Boolean {
                // Rows match by title alone, so two days with the same title count as one item.
                return oldItem.title == newItem.title
            }

            override fun areContentsTheSame(oldItem: Day, newItem: Day): Boolean {
                // Any difference found by Day's equals rebinds the row.
                return oldItem == newItem
            }
        }
    }

    private var daysAdapterDelegate: DaysAdapterDelegate? = null

    /**
     * Each ViewHolder captures the delegate when it is created, so attaching later does not reach
     * rows that already exist.
     */
    fun attachDelegate(daysAdapterDelegate: DaysAdapterDelegate) {
        this.daysAdapterDelegate = daysAdapterDelegate
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutItemPersonalProfileOrganizatorAddEventDayBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, daysAdapterDelegate)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.day = getItem(position)
    }

    class ViewHolder(
        private val binding: LayoutItemPersonalProfileOrganizatorAddEventDayBinding,
        private val daysAdapterDelegate: DaysAdapterDelegate?
    ) : RecyclerView.ViewHolder(binding.root) {

        var day: Day? = null
            set(value) {
                // A null day is ignored, so the row keeps its previous day and views.
                if (value == null) return
                field = value

                binding.profileMeOrganizatorAddEventDayItemStartInput.hint = binding.root.context.spannedString {
                    append(binding.root.context.getString(R.string.field_date_start)).append('*').spans {
                        ForegroundColorSpan(binding.root.context.getColor(R.color.color_accent))
                    }
                }
                binding.profileMeOrganizatorAddEventDayItemEndInput.hint = binding.root.context.spannedString {
                    append(binding.root.context.getString(R.string.field_date_end)).append('*').spans {
                        ForegroundColorSpan(binding.root.context.getColor(R.color.color_accent))
                    }
                }
                binding.profileMeOrganizatorInfoName.setText(value.title)

                // A 24-hour pattern, so 9:05 shows as "09:05". A missing start or end passes null
                // to setText.
                val formatter = DateTimeFormatter.ofPattern("HH:mm")

                val start = value.start?.format(formatter)
                val end = value.end?.format(formatter)

                binding.profileMeOrganizatorAddEventDayItemStart.setText(start)
                binding.profileMeOrganizatorAddEventDayItemEnd.setText(end)

                // Without a set time the picker opens at 10:00 for the start and 18:00 for the end
                binding.profileMeOrganizatorAddEventDayItemStart.setOnClickListener {
                    // The position is read when the row is clicked, not when it is bound. The
                    // value captured is the day from the last bind.
                    daysAdapterDelegate?.setStartTime(
                        absoluteAdapterPosition, value.start?.hour ?: 10, value.start?.minute ?: 0
                    )
                }
                binding.profileMeOrganizatorAddEventDayItemEnd.setOnClickListener {
                    // For example, an end of 20:30 passes 20 and 30, and a missing end passes 18
                    // and 0.
                    daysAdapterDelegate?.setEndTime(
                        absoluteAdapterPosition, value.end?.hour ?: 18, value.end?.minute ?: 0
                    )
                }
            }
    }

}
