/*
 * Shows AddressResponse items as rows labelled with their name and publishes tapped items as a
 * Flow. Every view holder receives the adapter's single shared flow, so clicks from all rows
 * arrive in the one stream that callers collect through onItemClick.
 */
package ru.melrero.address_selector

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import common.library.android.widget.recycler_view.ItemCallbacks
import common.library.android.widget.scope
import common.library.core.EqualityComparators
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.melrero.api.global.AddressResponse
import ru.melrero.databinding.LayoutItemAddressSelectorBinding

class AddressSelectorAdapter
    : ListAdapter<AddressResponse, AddressSelectorAdapter.ViewHolder>(
    ItemCallbacks.of(
        EqualityComparators.natural(),
        EqualityComparators.content()
    )
) {

    // With no replay or buffer, a click emitted while nothing collects is dropped.
    private val _onItemClick = MutableSharedFlow<AddressResponse>()

    val onItemClick: Flow<AddressResponse> = _onItemClick


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = ViewHolder(
        LayoutItemAddressSelectorBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
        _onItemClick
    )

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        holder.bind(getItem(position))
    }

    class ViewHolder(
        private val binding: LayoutItemAddressSelectorBinding,
        val onClick: MutableSharedFlow<AddressResponse>
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AddressResponse) {
            with(itemView) {
                binding.addressSelectorItemTitle.text = item.name
                // The listener is replaced on every bind, so a recycled row emits the item it now
                // shows, not an earlier one.
                setOnClickListener {
                    // Emitting suspends, so it runs in a coroutine; when scope is null, the click
                    // is ignored.
                    scope?.launch {
                        onClick.emit(item)
                    }
                }
            }
        }

    }
}
