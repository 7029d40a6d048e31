/*
 * Shows a list of days in a RecyclerView, each row with a title and start and end times as hours
 * and minutes. The ListAdapter diffs submitted lists, and each ViewHolder fills its row when its
 * day property is set. Tapping a time field calls the attached DaysAdapterDelegate with the row
 * position and the current or default time. The adapter itself never changes a Day, so new times
 * have to come back through a newly submitted list.
 */
package ru.melrero.main.profile.organization.addVariant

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
            // Rows are matched by title, so two days with the same title count as the same item
            // during diffing.
            override fun areItemsTheSame(oldItem: Day, newItem: Day): Boolean = oldItem.title == newItem.title

            override fun areContentsTheSame(oldItem: Day, newItem: Day): Boolean = oldItem == newItem
        }
    }

    /**
     * Read only when a holder is created, so holders built before attachDelegate keep a null
     * delegate and their taps do nothing.
     */
    private var daysAdapterDelegate: DaysAdapterDelegate? = null

    fun attachDelegate(daysAdapterDelegate: DaysAdapterDelegate) {
        this.daysAdapterDelegate = daysAdapterDelegate
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutItemPersonalProfileOrganizatorAddEventDayBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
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
                // A null assignment is ignored, and the row keeps the day it showed before.
                if (value == null) return
                field = value

                // Hints end with an accent-coloured asterisk marking a required field
                binding.profileMeOrganizatorAddEventDayItemStartInput.hint = binding.root.context.spannedString {
                    append(binding.root.context.getString(R.string.field_date_start)).append('*')
                        .spans { ForegroundColorSpan(binding.root.context.getColor(R.color.color_accent)) }
                }

                binding.profileMeOrganizatorAddEventDayItemEndInput.hint = binding.root.context.spannedString {
                    append(binding.root.context.getString(R.string.field_date_end)).append('*')
                        .spans { ForegroundColorSpan(binding.root.context.getColor(R.color.color_accent)) }
                }

                binding.profileMeOrganizatorInfoName.setText(value.title)
                // Shows only the time of day, with zero padding; 9:05 becomes "09:05". A null
                // start or end leaves the field's text null.
                val formatter = DateTimeFormatter.ofPattern("HH:mm")
                val start = value.start?.format(formatter)
                val end = value.end?.format(formatter)
                binding.profileMeOrganizatorAddEventDayItemStart.setText(start)
                binding.profileMeOrganizatorAddEventDayItemEnd.setText(end)
                binding.profileMeOrganizatorAddEventDayItemStart.setOnClickListener {
                    // The position is read when the tap happens, not at bind time. A missing start
                    // time offers 10:00.
                    daysAdapterDelegate?.setStartTime(
                        absoluteAdapterPosition,
                        value.start?.hour ?: 10,
                        value.start?.minute ?: 0
                    )
                }
                binding.profileMeOrganizatorAddEventDayItemEnd.setOnClickListener {
                    // A missing end time offers 18:00.
                    daysAdapterDelegate?.setEndTime(
                        absoluteAdapterPosition,
                        value.end?.hour ?: 18,
                        value.end?.minute ?: 0
                    )
                }
            }
    }
}
