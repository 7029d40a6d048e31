/*
 * Shows a user's vacancy requests in a paged RecyclerView list and turns taps on each row into
 * events. The adapter inflates one binding per row and hands every holder the same three shared
 * flows, so the click listeners set in bind emit into the adapter's flows, which screens collect
 * through the read-only properties. Each bind fills in the title, the period, a status badge whose
 * colours and text depend on the status, and a today marker. The removeItemById extension rebuilds
 * the list from the currently loaded items without one request and submits it again.
 */
package ru.melrero.main.requests

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import common.library.android.widget.isGoneVisible
import common.library.android.widget.recycler_view.context
import common.library.android.widget.scope
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.melrero.R
import ru.melrero.core.format.DisplayFormat
import ru.melrero.databinding.LayoutItemRequestsVacancyBinding
import ru.melrero.domain.VacancyId
import ru.melrero.domain.common.vacancy.VacancyRequest
import ru.melrero.domain.common.vacancy.VacancyRequestId
import ru.melrero.domain.overview.VacancyRequestStatus


class RequestsAdapter(
    private val _displayFormat: DisplayFormat
) : PagingDataAdapter<VacancyRequest, RequestsAdapter.ViewHolder>(
    object : DiffUtil.ItemCallback<VacancyRequest>() {

        override fun areItemsTheSame(
            oldItem: VacancyRequest,
            newItem: VacancyRequest
        ): Boolean {
            // Both callbacks compare vacancy and status, so a status change makes DiffUtil treat
            // the row as a removed item plus an inserted one rather than an in-place update.
            return oldItem.vacancy == newItem.vacancy && oldItem.status == newItem.status
        }

        override fun areContentsTheSame(
            oldItem: VacancyRequest,
            newItem: VacancyRequest
        ): Boolean {
            return oldItem.vacancy == newItem.vacancy && oldItem.status == newItem.status
        }

    }
) {
    // These shared flows have no replay, so emit suspends until collectors take the value, and a
    // tap made while nothing collects is dropped.
    private val _onVacancyClick = MutableSharedFlow<VacancyId>()
    // Exposed as a read-only Flow, so only the holders created by this adapter can emit into it.
    val onVacancyClick: Flow<VacancyId>
        get() = _onVacancyClick

    private val _onVacancyRequestClick = MutableSharedFlow<VacancyRequest>()
    val onVacancyRequestClick: Flow<VacancyRequest> = _onVacancyRequestClick

    private val _onRemoveClick = MutableSharedFlow<VacancyRequestId>()
    val onRemoveClick: Flow<VacancyRequestId> = _onRemoveClick

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutItemRequestsVacancyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, _displayFormat, _onVacancyClick, _onRemoveClick, _onVacancyRequestClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for a placeholder, so the !! requires every bound position to hold
        // a loaded item.
        holder.bind(getItem(position)!!)
    }

    class ViewHolder(
        private val binding: LayoutItemRequestsVacancyBinding,
        private val displayFormat: DisplayFormat,
        val onVacancyClick: MutableSharedFlow<VacancyId>,
        val onRemoveClick: MutableSharedFlow<VacancyRequestId>,
        val onVacancyRequestClick: MutableSharedFlow<VacancyRequest>
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Rebinding a recycled holder replaces all three click listeners, so each tap emits the
         * item from the latest bind.
         */
        fun bind(item: VacancyRequest) {
            binding.info.setOnClickListener {
                // The safe call skips the emit when the binding has no scope.
                binding.scope?.launch { onVacancyRequestClick.emit(item) }
            }
            binding.requestsVacancyItemTitle.text = item.vacancy.event?.title
            val startLocalDateTime = item
                .vacancy
                .period
                .start
                .toLocalDateTime()
            val endLocalDateTime = item
                .vacancy
                .period
                .endInclusive
                .toLocalDateTime()
            binding.requestsVacancyItemPeriod.text = displayFormat.dateAndTimeIntervalFormatter().format(
                startLocalDateTime..endLocalDateTime
            )
            // True while the current time lies inside the inclusive period: for 10:00–14:00 on the
            // same day, 12:00 gives true and 15:00 gives false.
            val isToday = LocalDateTime.now() >= startLocalDateTime && LocalDateTime.now() <= endLocalDateTime
            // Only New and Accepted requests count here, so a rejected or cancelled request never
            // shows the today marker.
            val approved = setOf(
                VacancyRequestStatus.New,
                VacancyRequestStatus.Accepted
            ).contains(item.status)
            binding.requestsVacancyItemToday.isGoneVisible = isToday && approved
            // This is a when expression with no else, so every status value needs a branch here
            // and in the text when below. The three negative outcomes share one text colour and
            // differ only in their background.
            val (textColor, backgroundColor) = when(item.status) {
                VacancyRequestStatus.New -> {
                    context.getColor(R.color.color_requests_status_new) to context.getColor(R.color.color_requests_status_new_background)
                }
                VacancyRequestStatus.Accepted -> {
                    context.getColor(R.color.color_requests_status_accepted) to context.getColor(R.color.color_requests_status_accepted_background)
                }
                VacancyRequestStatus.Removed -> {
                    context.getColor(R.color.color_requests_status_removed) to context.getColor(R.color.color_requests_status_removed_background)
                }
                VacancyRequestStatus.InReserve -> {
                    context.getColor(R.color.color_requests_status_reserved) to context.getColor(R.color.color_requests_status_reserved_background)
                }
                VacancyRequestStatus.RejectByOrganization -> {
                    context.getColor(R.color.color_alizarin_crimson) to context.getColor(R.color.color_requests_status_rejected_background)
                }
                VacancyRequestStatus.CanceledByVolunteer -> {
                    context.getColor(R.color.color_alizarin_crimson) to context.getColor(R.color.color_requests_status_canceled_background)
                }
                VacancyRequestStatus.NonAttendance -> {
                    context.getColor(R.color.color_alizarin_crimson) to context.getColor(R.color.color_requests_status_non_attendance_background)
                }
            }
            // Set on every bind so a recycled badge drops the previous row's colours.
            binding.requestsVacancyItemStatus.backgroundTintList = ColorStateList.valueOf(backgroundColor)
            binding.requestsVacancyItemStatus.setTextColor(textColor)
            binding.requestsVacancyItemStatus.text = when (item.status) {
                VacancyRequestStatus.New -> context.getString(R.string.status_new)
                VacancyRequestStatus.Accepted -> context.getString(R.string.status_approved)
                VacancyRequestStatus.Removed -> context.getString(R.string.status_removed)
                VacancyRequestStatus.InReserve -> context.getString(R.string.status_reserve)
                VacancyRequestStatus.RejectByOrganization -> context.getString(R.string.status_reject)
                VacancyRequestStatus.CanceledByVolunteer -> context.getString(R.string.status_canceled)
                VacancyRequestStatus.NonAttendance -> context.getString(R.string.status_absence)
            }
            binding.requestsVacancyItemFunction.text = item.vacancy.title
            // Passed true only for RejectByOrganization.
            binding.requestsVacancyItemDelete.isGoneVisible = sequenceOf(
                    VacancyRequestStatus.RejectByOrganization,
                ).contains(item.status)
            binding.requestsVacancyItemDelete.setOnClickListener {
                binding.scope?.launch { onRemoveClick.emit(item.id) }
            }
            binding.requestsVacancyItemFunction.setOnClickListener {
                binding.scope?.launch { onVacancyClick.emit(item.vacancy.id) }
            }
        }

    }

}

/**
 * Takes the snapshot of loaded items synchronously, then, on the main dispatcher, keeps every item
 * whose id differs, drops null placeholders and submits the result as a fixed PagingData. For
 * loaded items [A, B, null] and B's id, the list becomes [A]. submitData suspends, which is why it
 * runs inside a coroutine.
 */
fun RequestsAdapter.removeItemById(vacancyRequestId: VacancyRequestId) {
    val list = this.snapshot()
    CoroutineScope(Dispatchers.Main).launch {
        val newList = ArrayList<VacancyRequest?>()
        list.forEach {
            if (it?.id != vacancyRequestId) newList.add(it)
        }
        val concatAdapter = PagingData.from(newList.filterNotNull())
        this@removeItemById.submitData(concatAdapter)
    }
    // When called on the main thread, this runs before the launched submit does, so it redraws the
    // rows from the data that is still current.
    notifyDataSetChanged()
}
