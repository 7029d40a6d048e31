/*
 * Shows a list of Day items as rows with a title and start and end times, and passes taps on the
 * times to a delegate. Items arrive through ListAdapter. onCreateViewHolder gives each new holder
 * whatever delegate is stored at that moment. onBindViewHolder sets the holder's day, whose setter
 * fills the views and wires the click listeners. attachDelegate must run before holders are
 * created: a holder made earlier keeps a null delegate, so its taps do nothing.
 */
package ru.melrero.main.profile.organization.addVacancy

import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import common.library.android.string.span.SpannableStringBuilder
import common.library.android.string.span.spannedString
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import ru.melrero.R
import ru.melrero.databinding.LayoutItemPersonalProfileOrganizatorAddEventDayBinding

class DaysAdapter : ListAdapter<Day, DaysAdapter.ViewHolder>(diffUtil) {

    class ViewHolder(
        private val binding: LayoutItemPersonalProfileOrganizatorAddEventDayBinding,
        private val daysAdapterDelegate: DaysAdapterDelegate?,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * A null value is ignored, so the holder keeps its previous day and its views stay
         * unchanged.
         */
        var day: Day? = null
            set(value) {
                if (value != null) {
                    field = value
                    // The hint is the label followed by '*', styled with a ForegroundColorSpan in
                    // the accent color.
                    binding.profileMeOrganizatorAddEventDayItemStartInput.hint =
                        binding.root.context.spannedString {
                            append(binding.root.context.getString(R.string.field_date_start))
                                .append('*')
                                .spans {
                                    ForegroundColorSpan(
                                        binding.root.context.getColor(R.color.color_accent)
                                    )
                                }
                        }
                    binding.profileMeOrganizatorAddEventDayItemEndInput.hint =
                        binding.root.context.spannedString {
                            append(binding.root.context.getString(R.string.field_date_end))
                                .append('*')
                                .spans {
                                    ForegroundColorSpan(
                                        binding.root.context.getColor(R.color.color_accent)
                                    )
                                }
                        }
                    binding.profileMeOrganizatorInfoName.setText(value.title)
                    // Times are shown as two-digit 24-hour values, so 9:05 becomes "09:05" and
                    // 21:30 stays "21:30".
                    val formatter = DateTimeFormatter.ofPattern("HH:mm")
                    // A missing start or end gives null, so the matching field is set to empty
                    // text.
                    val formattedStart = value.start?.format(formatter)
                    val formattedEnd = value.end?.format(formatter)
                    binding.profileMeOrganizatorAddEventDayItemStart.setText(formattedStart)
                    binding.profileMeOrganizatorAddEventDayItemEnd.setText(formattedEnd)
                    // Without a chosen time the picker opens at 10:00 for start and 18:00 for end
                    binding.profileMeOrganizatorAddEventDayItemStart.setOnClickListener {
                        // absoluteAdapterPosition is read when the tap happens, not at bind time,
                        // so it follows any moves made after binding.
                        daysAdapterDelegate?.setStartTime(
                            absoluteAdapterPosition,
                            value.start?.hour ?: 10,
                            value.start?.minute ?: 0
                        )
                    }
                    binding.profileMeOrganizatorAddEventDayItemEnd.setOnClickListener {
                        daysAdapterDelegate?.setEndTime(
                            absoluteAdapterPosition,
                            value.end?.hour ?: 18,
                            value.end?.minute ?: 0
                        )
                    }
                }
            }
    }

    /**
     * This is read only in onCreateViewHolder, so replacing it later does not reach holders that
     * already exist.
     */
    private var daysAdapterDelegate: DaysAdapterDelegate? = null

    fun attachDelegate(daysAdapterDelegate: DaysAdapterDelegate) {
        this.daysAdapterDelegate = daysAdapterDelegate
    }

    companion object {
        val diffUtil: DiffUtil.ItemCallback<Day> = object : DiffUtil.ItemCallback<Day>() {
            override fun areItemsTheSame(oldItem: Day, newItem: Day): Boolean {
                // Days are matched by title alone, so two days with the same title count as the
                // same item, and a change of times shows as a content change.
                return oldItem.title == newItem.title
            }

            override fun areContentsTheSame(oldItem: Day, newItem: Day): Boolean {
                // Relies on Day's equals, so any differing field causes the row to be rebound.
                return oldItem == newItem
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutItemPersonalProfileOrganizatorAddEventDayBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(view, daysAdapterDelegate)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each bind rebuilds the hints and replaces both click listeners, so listeners from the
        // row's previous day are dropped.
        holder.day = getItem(position)
    }
}
