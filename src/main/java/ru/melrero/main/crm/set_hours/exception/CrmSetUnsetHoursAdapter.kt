/*
 * Shows a list of CrmVacancyRequest rows, each with a selection checkbox, the volunteer's name,
 * avatar and id, the booked hours and the hours still available up to maxHours. The ListAdapter
 * diffs submitted lists with diffUtils, and onBindViewHolder passes each item to the holder's
 * request setter, which fills every view. A checkbox toggle is emitted into the adapter's shared
 * flow as a copy of the item carrying the new isSelected value, and outside code reads it through
 * onSelectClicked. Nothing here changes the adapter's list, so a toggled state survives a rebind
 * only if a list containing the updated item is submitted.
 */
package ru.melrero.main.crm.set_hours.exception

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import common.library.android.string.span.spannedString
import common.library.android.widget.scope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import ru.melrero.R
import ru.melrero.databinding.LayoutItemCrmSetTimeVariantBinding
import ru.melrero.domain.CrmVacancyRequest
import ru.melrero.domain.getName
import ru.melrero.images

class CrmSetUnsetHoursAdapter:
    ListAdapter<CrmSetUnsetHoursAdapter.SetHoursItem, CrmSetUnsetHoursAdapter.ViewHolder>(diffUtils) {


    companion object {

        /**
         * Rows count as the same entry when their request ids match, so a changed selection or
         * hours value is shown as an update of that row rather than a removal plus insertion.
         */
        val diffUtils: DiffUtil.ItemCallback<SetHoursItem> = object : DiffUtil.ItemCallback<SetHoursItem>() {

            override fun areItemsTheSame(oldItem: SetHoursItem, newItem: SetHoursItem): Boolean {
                return oldItem.item.id == newItem.item.id
            }

            override fun areContentsTheSame(oldItem: SetHoursItem, newItem: SetHoursItem): Boolean {
                // Data class equality compares both isSelected and the wrapped request.
                return oldItem == newItem
            }

        }

    }

    data class SetHoursItem(val isSelected: Boolean = false, val item: CrmVacancyRequest)

    /**
     * Created without replay or buffer, so emit suspends until current collectors take the value,
     * and a value emitted while nobody collects is lost.
     */
    private val _onSetHoursClick: MutableSharedFlow<SetHoursItem> = MutableSharedFlow()
    private val _onSelectClicked: MutableSharedFlow<SetHoursItem> = MutableSharedFlow()

    /**
     * Read-only view of the private flow, so outside code can collect but not emit.
     */
    val onSetHoursClick: Flow<SetHoursItem>
        get() = _onSetHoursClick

    val onSelectClicked: Flow<SetHoursItem>
        get() = _onSelectClicked

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Both flows are handed to every holder, so all rows emit into the same two streams.
        return ViewHolder(
            LayoutItemCrmSetTimeVariantBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            _onSetHoursClick, _onSelectClicked
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.request = getItem(position)
    }

    class ViewHolder(
        val binding: LayoutItemCrmSetTimeVariantBinding,
        private val onSetHoursClick: MutableSharedFlow<SetHoursItem>,
        private val onSelectClicked: MutableSharedFlow<SetHoursItem>,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * A null assignment is ignored and leaves the previously bound item and views in place.
         */
        var request: SetHoursItem? = null
            set(value) {
                value?.let { request ->
                    field = request
                    // The listener is removed before isChecked is set, so restoring the state of a
                    // recycled row does not emit a spurious selection event.
                    binding.check.setOnCheckedChangeListener(null)
                    binding.check.isChecked = request.isSelected

                    binding.check.setOnCheckedChangeListener { _, isChecked ->
                        binding.scope?.launch {
                            onSelectClicked.emit(request.copy(isSelected = isChecked))
                        }
                    }

                    binding.name.text = request.item.volunteer.getName()

                    images
                        .load(request.item.volunteer.avatar)
                        .circleCrop()
                        .placeholder(R.drawable.ic_account_36)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(binding.avatar)

                    binding.id_2.text =
                        binding.root.context.spannedString {
                            // Produces the profile_id string, a space, then the unwrapped
                            // volunteer id.
                            append(R.string.profile_id).append(' ').append(request.item.volunteer.id.unwrap().toString())
                        }

                    // Integer part and the digits after the decimal point of the hours value
                    val time = request.item.hours.toString().split(".").map { it.toInt() }

                    // A zero fractional part means whole hours: 2.0 splits into [2, 0] and is
                    // shown as a plural of 2.
                    if (time.last() == 0) {
                        binding.time.text =
                            itemView.resources.getQuantityString(R.plurals.hours_count, request.item.hours.toInt(), request.item.hours.toInt())
                        // Zero booked hours (0.0 gives [0, 0]) is shown in the gray colour; any
                        // other whole value uses the main colour.
                        if (time.first() == 0) {
                            binding.time.setTextColor(binding.root.resources.getColor(R.color.color_button_gray_text, null))
                        } else {
                            binding.time.setTextColor(binding.root.resources.getColor(R.color.color_main, null))
                        }
                    } else {
                        binding.time.setTextColor(binding.root.resources.getColor(R.color.color_main, null))
                        // The fractional part of the hours value is converted to minutes, e.g. 1.5
                        // gives 30 minutes and 1.25 gives 15 minutes.
                        val minutes = ((request.item.hours - time.first()) * 60).roundToInt()
                        binding.time.text =
                            itemView.resources.getQuantityString(
                                R.plurals.hours_count,
                                time.first(),
                                time.first()
                            ) + " " + itemView.resources.getQuantityString(R.plurals.minutes_count, minutes, minutes)
                    }

                    // Same split applied to the remaining hours: maxHours 8.0 and hours 6.5 give
                    // 1.5, i.e. [1, 5].
                    val availableTimes =
                        (request.item.maxHours - request.item.hours).toString().split(".").map { it.toInt() }

                    if (availableTimes.last() == 0) {
                        // prependIndent puts "+ " before each line of the plural text, e.g. "+ 3
                        // hours" for a remainder of 3.0.
                        binding.availableTime.text =
                            itemView.resources.getQuantityString(
                                R.plurals.hours_count,
                                (request.item.maxHours - request.item.hours).toInt(),
                                (request.item.maxHours - request.item.hours).toInt()
                            ).prependIndent("+ ")
                        if (availableTimes.first() == 0) {
                            binding.availableTime.setTextColor(binding.root.resources.getColor(R.color.color_button_gray_text, null))
                        } else {
                            binding.availableTime.setTextColor(binding.root.resources.getColor(R.color.color_main, null))
                        }
                    } else {
                        // For the 1.5 remainder this gives (1.5 - 1) * 60 = 30, so the text reads
                        // as 1 hour plus 30 minutes, prefixed with "+ ".
                        val minutes = ((request.item.maxHours - request.item.hours - availableTimes.first()) * 60).roundToInt()
                        binding.availableTime.text = "+ " +
                                itemView.resources.getQuantityString(
                                    R.plurals.hours_count,
                                    availableTimes.first(),
                                    availableTimes.first()
                                ) + " " + itemView.resources.getQuantityString(R.plurals.minutes_count, minutes, minutes)
                    }
                    // Runs after both branches, so this is the colour the available-time text is
                    // left with.
                    binding.availableTime.setTextColor(binding.root.resources.getColor(R.color.color_secondary_variant, null))


                }
            }

    }

}
