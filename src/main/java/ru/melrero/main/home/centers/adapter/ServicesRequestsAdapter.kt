/*
 * Shows a list of service requests as cards, each pairing a service with one request, and turns
 * button taps into events on three flows. The adapter builds one ViewHolder per card and hands it
 * the private MutableSharedFlows, so every holder emits into the same streams that callers collect
 * through the read-only Flow properties. A card is bound by assigning its request property, whose
 * setter fills the texts and sets the click listeners. DiffUtils matches rows by request id and
 * redraws a row when any field of the pair differs.
 */
package ru.melrero.main.home.centers.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import common.library.android.widget.gone
import common.library.android.widget.scope
import common.library.android.widget.visible
import common.library.core.string.nullIfBlank
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.melrero.R
import ru.melrero.core.format.DisplayFormat
import ru.melrero.databinding.LayoutItemServiceRequestBinding
import ru.melrero.domain.dobro_center.ServiceData

class ServicesRequestsAdapter(
    private val displayFormat: DisplayFormat,
) : ListAdapter<ServicesRequestsAdapter.Request, ServicesRequestsAdapter.ViewHolder>(ServicesRequestsAdapter.DiffUtils()) {

    /**
     * These flows are created with no replay and no buffer, so emit suspends until every collector
     * has taken the value, and a tap made while nothing collects is dropped.
     */
    private val _onShowRequestClick = MutableSharedFlow<Request>()
    private val _onRepeatRequestClick = MutableSharedFlow<Request>()
    private val _onRemoveRequestClick = MutableSharedFlow<Request>()

    val onShowRequestClick: Flow<Request> = _onShowRequestClick
    val onRepeatRequestClick: Flow<Request> = _onRepeatRequestClick
    val onRemoveRequestClick: Flow<Request> = _onRemoveRequestClick

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            binding = LayoutItemServiceRequestBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
            displayFormat = displayFormat,
            onShowRequestClick = _onShowRequestClick,
            onRepeatRequestClick = _onRepeatRequestClick,
            onRemoveRequestClick = _onRemoveRequestClick
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Assigning the property runs the setter that fills the whole card; no other binding step
        // happens here.
        holder.request = getItem(position)
    }

    class ViewHolder(
        private val binding: LayoutItemServiceRequestBinding,
        private val displayFormat: DisplayFormat,
        private val onShowRequestClick: MutableSharedFlow<Request>,
        private val onRepeatRequestClick: MutableSharedFlow<Request>,
        private val onRemoveRequestClick: MutableSharedFlow<Request>,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * A null assignment is ignored, so the holder keeps its previous request and texts.
         */
        var request: Request? = null
            set(value) {
                if (value != null) {
                    field = value
                    val context = binding.root.context

                    // Holders are recycled across rows, so both branches must set the button label
                    // and the visibility of the reject block, or a rejected row's state would leak
                    // into the next row.
                    if (value.request.status == ServiceData.AvailableService.Request.Status.Rejected) {
                        binding.showRequest.text =
                            context.getString(R.string.dobro_centers_request_repeat)
                        binding.rejectedReason.text = value.request.rejectReason
                        binding.rejectContent.visible()
                    } else {
                        binding.showRequest.text = context.getString(R.string.dobro_centers_service_show)
                        binding.rejectContent.gone()
                    }

                    // When nullIfBlank gives null for the name, the card shows the empty-name
                    // string instead.
                    binding.title.text = value.service.name.nullIfBlank()
                        ?: context.getString(R.string.dobro_centers_request_name_empty)
                    binding.number.text = context.getString(
                        R.string.dobro_centers_request_number, value.request.id.toString()
                    )
                    // When createdAt is null, the date placeholder is put into the same date
                    // template in place of a formatted date.
                    binding.date.text = context.getString(
                        R.string.dobro_centers_request_date,
                        value.request.createdAt
                            ?.let { displayFormat.dateZonedFormatter().format(it) }
                            ?: context.getString(R.string.dobro_centers_request_date_empty)
                    )
                    binding.status.text = context.getString(
                        R.string.dobro_centers_request_status,
                        value.request.statusTitle
                            ?: context.getString(R.string.dobro_centers_request_status_empty)
                    )

                    // A rejected request offers to repeat it instead of showing it
                    binding.showRequest.setOnClickListener {
                        // Emitting runs in a coroutine because emit suspends; if binding.scope is
                        // null, the tap does nothing.
                        binding.scope?.launch {
                            // The status comes from the captured value, so it matches the label
                            // set above: for example, a Rejected request emits on
                            // onRepeatRequestClick and any other status emits on
                            // onShowRequestClick.
                            when (value.request.status) {
                                ServiceData.AvailableService.Request.Status.Rejected -> onRepeatRequestClick.emit(value)
                                else -> onShowRequestClick.emit(value)
                            }
                        }
                    }
                    binding.removeRequest.setOnClickListener {
                        binding.scope?.launch {
                            onRemoveRequestClick.emit(value)
                        }
                    }
                }
            }
    }

    class DiffUtils : DiffUtil.ItemCallback<Request>() {

        override fun areItemsTheSame(oldItem: Request, newItem: Request): Boolean {
            // Only the request id is compared, so two entries with the same id but different
            // services count as one row that is just rebound.
            return oldItem.request.id == newItem.request.id
        }

        override fun areContentsTheSame(oldItem: Request, newItem: Request): Boolean {
            // Data-class equality compares both the service and the request, so a change to either
            // one redraws the row.
            return oldItem == newItem
        }
    }

    data class Request(
        val service: ServiceData.AvailableService.Service,
        val request: ServiceData.AvailableService.Request,
    )
}
