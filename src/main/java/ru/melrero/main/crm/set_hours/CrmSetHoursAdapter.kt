/*
 * Shows a list of volunteer requests with their logged hours, with an optional check box for
 * selection and a button to set hours. Each view holder renders its item when its request property
 * is assigned and reports taps through two shared flows owned by the adapter and passed to every
 * holder. DiffUtils compares items by request id and, when only a selection flag changed, sends a
 * Bundle payload that the payload overload of onBindViewHolder reads to rebind with the new flag.
 */
package ru.melrero.main.crm.set_hours

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import common.library.android.string.span.spannedString
import common.library.android.widget.scope
import common.library.android.widget.isGoneVisible
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import ru.melrero.R
import ru.melrero.databinding.LayoutItemCrmSetTimeBinding
import ru.melrero.domain.CrmVacancyRequest
import ru.melrero.domain.getName
import ru.melrero.images

class CrmSetHoursAdapter :
    ListAdapter<CrmSetHoursAdapter.SetHoursItem, CrmSetHoursAdapter.ViewHolder>(
        DiffUtils(),
    ) {

    /**
     * Has no replay, so an event emitted while nothing is collecting onSetHoursClick is dropped.
     */
    private val _onSetHoursClick = MutableSharedFlow<SetHoursItem>()
    val onSetHoursClick: Flow<SetHoursItem>
        get() = _onSetHoursClick

    private val _onSelectClicked = MutableSharedFlow<SetHoursItem>()
    val onSelectClicked: Flow<SetHoursItem>
        get() = _onSelectClicked

    class ViewHolder(
        val binding: LayoutItemCrmSetTimeBinding,
        private val onSetHoursClick: MutableSharedFlow<SetHoursItem>,
        private val onSelectClicked: MutableSharedFlow<SetHoursItem>,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Assigning null keeps the previous item, and every non-null assignment redraws the whole
         * row.
         */
        var request: SetHoursItem? = null
            set(value) {
                val request = value ?: return
                field = request

                with(binding) {
                    // Detached first so that setting isChecked below cannot fire the listener from
                    // an earlier bind and emit a selection that did not come from the user.
                    check.setOnCheckedChangeListener(null)
                    check.isGoneVisible = request.isSelectVisible
                    check.isChecked = request.isSelected
                    // The set button is disabled while the selection check box is shown.
                    set.isEnabled = !request.isSelectVisible
                    name.text = request.item.volunteer.getName()
                    images
                        .load(request.item.volunteer.avatar)
                        .circleCrop()
                        .placeholder(R.drawable.ic_account_36)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(avatar)
                    id_2.text = root.context.spannedString {
                        append(R.string.profile_id)
                            .append(' ')
                            .append(request.item.volunteer.id.unwrap().toString())
                    }

                    // Whole hours and the digits after the decimal point
                    val timeSplit = request.item.hours.toString().split(".").map { it.toInt() }

                    // The button shows only while hours are below maxHours; with maxHours 8 and
                    // hours 8 it is hidden.
                    set.isGoneVisible = (request.item.maxHours - request.item.hours) > 0.0f

                    // A zero after the point means whole hours, so 3.0 is shown as the hours
                    // plural for 3 alone.
                    if (timeSplit.last() == 0) {
                        time.text = itemView.resources.getQuantityString(
                            R.plurals.hours_count,
                            request.item.hours.toInt(),
                            request.item.hours.toInt(),
                        )
                        // Zero hours is drawn in gray and any other whole count in the main color.
                        if (timeSplit.first() == 0) {
                            time.setTextColor(
                                binding.root.resources.getColor(
                                    R.color.color_button_gray_text,
                                    null,
                                ),
                            )
                        } else time.setTextColor(
                            binding.root.resources.getColor(R.color.color_main, null),
                        )
                    } else {
                        // With a fraction, hours and minutes are joined: 2.25 splits into 2 and
                        // 25, minutes are 0.25 * 60 = 15, giving the hours plural for 2, a space,
                        // then the minutes plural for 15.
                        time.setTextColor(
                            binding.root.resources.getColor(R.color.color_main, null),
                        )
                        // The fractional part of the hours is converted to minutes: 1.5 gives
                        // 0.5 * 60 = 30 minutes.
                        val minutes =
                            ((request.item.hours - timeSplit.first()) * 60).roundToInt()
                        time.text = itemView.resources.getQuantityString(
                            R.plurals.hours_count,
                            timeSplit.first(),
                            timeSplit.first(),
                        ) + " " + itemView.resources.getQuantityString(
                            R.plurals.minutes_count,
                            minutes,
                            minutes,
                        )
                    }

                    // Installed after the state above is applied, and emits a copy with the new
                    // isSelected; the adapter's list is not changed here, so the row keeps its old
                    // item until a new list is submitted.
                    check.setOnCheckedChangeListener { _, isChecked ->
                        binding.scope?.launch {
                            onSelectClicked.emit(request.copy(isSelected = isChecked))
                        }
                    }

                    set.setOnClickListener {
                        binding.scope?.launch {
                            // Emits the item captured at bind time, without any later check box
                            // change.
                            onSetHoursClick.emit(request)
                        }
                    }
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        binding = LayoutItemCrmSetTimeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        ),
        onSetHoursClick = _onSetHoursClick,
        onSelectClicked = _onSelectClicked,
    )

    /**
     * Full bind, used when there are no payloads.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.request = getItem(position)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // The base implementation runs the full bind first, so the payload handling below assigns
        // the request a second time.
        super.onBindViewHolder(holder, position, payloads)
        if (payloads.isEmpty()) return
        // Only the first payload is read, and a payload that is not a Bundle leaves the full bind
        // in place.
        val payload = payloads[0] as? Bundle ?: return

        val selectVisibleBoolean =
            if (payload.containsKey("isSelectVisible")) payload.getBoolean("isSelectVisible") else null
        val selectedBoolean =
            if (payload.containsKey("isSelected")) payload.getBoolean("isSelected") else null

        selectVisibleBoolean?.let {
            // Starts from the current list item and overrides just the changed flag.
            holder.request = getItem(position).copy(isSelectVisible = it)
        }
        selectedBoolean?.let {
            holder.request = getItem(position).copy(isSelected = it)
        }
    }

    class DiffUtils : DiffUtil.ItemCallback<SetHoursItem>() {
        override fun areItemsTheSame(oldItem: SetHoursItem, newItem: SetHoursItem): Boolean {
            return oldItem.item.id == newItem.item.id
        }

        override fun areContentsTheSame(oldItem: SetHoursItem, newItem: SetHoursItem): Boolean {
            return oldItem == newItem
        }

        /**
         * Only one flag is sent per change: if both changed, isSelectVisible wins and the new
         * isSelected is not put in the Bundle.
         */
        override fun getChangePayload(oldItem: SetHoursItem, newItem: SetHoursItem): Any? {
            val payload = Bundle()
            when {
                oldItem.isSelectVisible != newItem.isSelectVisible -> {
                    payload.putBoolean("isSelectVisible", newItem.isSelectVisible)
                    return payload
                }

                oldItem.isSelected != newItem.isSelected -> {
                    payload.putBoolean("isSelected", newItem.isSelected)
                    return payload
                }
            }

            // With neither flag changed, the base callback's result is returned and the row gets a
            // full rebind.
            return super.getChangePayload(oldItem, newItem)
        }
    }

    /**
     * Data class equality covers both flags and the wrapped request, which is what
     * areContentsTheSame relies on.
     */
    data class SetHoursItem(
        val isSelectVisible: Boolean = false,
        val isSelected: Boolean = false,
        val item: CrmVacancyRequest,
    )
}
