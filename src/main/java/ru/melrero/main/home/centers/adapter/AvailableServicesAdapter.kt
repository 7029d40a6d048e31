/*
 * Shows a list of extra services as clickable titles and reports taps through a flow. The adapter
 * hands one shared MutableSharedFlow to every ViewHolder it creates. A tap launches an emit in the
 * view's scope, and callers collect onServiceClick, which exposes that same flow read-only.
 * ListAdapter diffs each submitted list with DiffUtils to decide which rows to rebind.
 */
package ru.melrero.main.home.centers.adapter

import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import common.library.android.string.span.spannedString
import common.library.android.widget.scope

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import ru.melrero.R
import ru.melrero.databinding.LayoutItemAvailableServiceBinding
import ru.melrero.domain.dobro_center.ServiceData

internal class AvailableServicesAdapter(
) : ListAdapter<ServiceData.AvailableService, AvailableServicesAdapter.ViewHolder>(DiffUtils()) {

    /**
     * Created with no replay, so a click emitted while nobody collects is dropped rather than
     * delivered later.
     */
    private val _onServiceClick = MutableSharedFlow<ServiceData.AvailableService>()
    val onServiceClick: Flow<ServiceData.AvailableService> get() = _onServiceClick

    class DiffUtils: DiffUtil.ItemCallback<ServiceData.AvailableService>() {
        override fun areItemsTheSame(
            oldItem: ServiceData.AvailableService,
            newItem: ServiceData.AvailableService
        ): Boolean {
            // Rows are matched by service id, so two items whose service is null both compare as
            // null and count as the same item.
            return oldItem.service?.id == newItem.service?.id
        }

        override fun areContentsTheSame(
            oldItem: ServiceData.AvailableService,
            newItem: ServiceData.AvailableService
        ): Boolean {
            // Uses the item type's equals to decide whether a matched row must be rebound.
            return oldItem == newItem
        }
    }

    class ViewHolder(
        private val binding: LayoutItemAvailableServiceBinding,
        private val onClick: MutableSharedFlow<ServiceData.AvailableService>,
    ): RecyclerView.ViewHolder(binding.root) {

        var availableService: ServiceData.AvailableService? = null
            set(value) {
                // A null assignment is ignored, so the previous text, listener and field stay in
                // place.
                if (value != null) {
                    field = value
                    binding.title.text = binding.root.context.spannedString {
                        // The title is the service name (empty when it is missing), then a
                        // newline, then the common extra label, with a primary-color span.
                        append(value.service?.name.orEmpty())
                            .append('\n')
                            .append(binding.root.context.getString(R.string.common_extra))
                            .spans {
                                ForegroundColorSpan(binding.root.context.getColor(R.color.color_primary))
                            }
                    }
                    binding.title.setOnClickListener {
                        // When the binding has no scope, nothing is launched and the tap is lost.
                        binding.scope?.launch {
                            onClick.emit(value)
                        }
                    }
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutItemAvailableServiceBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding, onClick = _onServiceClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.availableService = getItem(position)
    }
}
