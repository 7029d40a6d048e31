/*
 * Shows a paged RecyclerView list of organizers, which may include title rows that show a count.
 * Each item is a sealed Item, and its view type is an enum ordinal: onCreateViewHolder turns that
 * ordinal back into a holder, and onBindViewHolder casts the item to the type that holder expects.
 * Organization holders share the adapter's three MutableSharedFlows and emit into them on row,
 * join and leave taps; callers collect the public read-only views of those flows. updateItem
 * changes one row's alreadyAssist flag by resubmitting a modified copy of the current snapshot.
 */
package ru.melrero.main.organizations.my

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView

import common.library.android.string.span.spannedString
import common.library.android.widget.gone
import common.library.android.widget.scope
import common.library.android.widget.isGoneVisible
import common.library.android.widget.setMargins
import common.library.android.widget.recycler_view.ItemCallbacks
import common.library.core.EqualityComparable
import common.library.core.EqualityComparators
import common.library.core.EqualityContentComparable
import common.library.core.contract.ContractException
import common.library.core.enumValue

import java.text.NumberFormat
import java.util.Locale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import ru.melrero.R
import ru.melrero.core.format.DisplayFormat
import ru.melrero.databinding.LayoutItemMyOrganizationBinding
import ru.melrero.databinding.LayoutItemMyOrganizationTitleBinding
import ru.melrero.domain.common.organizer.Organizer
import ru.melrero.images

/**
 * The diff callback uses equalTo to decide whether two items are the same and contentEqualTo to
 * decide whether a matched item needs rebinding.
 */
class MyOrganizationsAdapter(
    private val _displayFormat: DisplayFormat
) : PagingDataAdapter<MyOrganizationsAdapter.Item, MyOrganizationsAdapter.ViewHolder>(
    diffCallback = ItemCallbacks.of(EqualityComparators.natural(), EqualityComparators.content())
) {

    /**
     * position is the holder's bindingAdapterPosition at click time, so a collector can pass it
     * straight back to updateItem.
     */
    data class ClickHelper(
        val item: Organizer,
        val position: Int
    )

    /**
     * getItemViewType returns the ordinal and onCreateViewHolder maps it back with enumValue, so
     * both directions depend on this constant order.
     */
    private enum class ViewType {
        Title, Organization
    }

    sealed class Item : EqualityComparable<Item>, EqualityContentComparable<Item> {

        /**
         * Identity depends only on count, so a title with a new count is treated as a different
         * item, not as changed content.
         */
        data class Title(val count: Long) : Item() {
            override fun contentEqualTo(other: Item): Boolean {
                return equalTo(other)
            }

            override fun contentHashCode(): Int {
                return count.hashCode()
            }

            override fun equalTo(other: Item): Boolean {
                return other is Title &&
                        other.count == count
            }
        }

        data class Organization(val value: Organizer) : Item() {
            override fun contentEqualTo(other: Item): Boolean {
                // Content equality also requires a matching alreadyAssist, so the flag flipped by
                // updateItem counts as a content change.
                return other is Organization &&
                        other.value == value &&
                        other.value.alreadyAssist == value.alreadyAssist
            }

            override fun contentHashCode(): Int {
                return value.hashCode()
            }

            override fun equalTo(other: Item): Boolean {
                return other is Organization &&
                        other.value == value
            }
        }
    }

    /**
     * These flows have no replay, so a tap emitted while nothing is collecting is lost.
     */
    private val _onClick = MutableSharedFlow<Organizer>()
    private val _onJoinedClick = MutableSharedFlow<ClickHelper>()
    private val _onLeaveClick = MutableSharedFlow<ClickHelper>()

    val onItemClick: Flow<Organizer> = _onClick
    val onJoinedClick: Flow<ClickHelper> = _onJoinedClick
    val onLeaveClick: Flow<ClickHelper> = _onLeaveClick

    private fun getItemViewType(item: Item?): ViewType {
        return when (item) {
            is Item.Title -> ViewType.Title
            is Item.Organization -> ViewType.Organization
            // A null item, such as a paging placeholder, has no view type and fails here.
            null -> throw ContractException("Unsupported view type")
        }
    }

    /**
     * Positions that are out of range or not an Organization return without change; for example, a
     * Title at position 0, or -1 from a detached holder, does nothing.
     */
    suspend fun updateItem(alreadyAssist: Boolean, position: Int) {
        val items = this.snapshot().items

        if (items.getOrNull(position) !is MyOrganizationsAdapter.Item.Organization) return
        val item = items[position] as Item.Organization

        val list = items.toMutableList()
        list[position] = item.copy(
            value = item.value.copy(alreadyAssist = alreadyAssist)
        )
        // The paged data is replaced by a static PagingData built only from the items already
        // loaded; this suspends until submitData completes.
        submitData(PagingData.from(list))
    }

    override fun getItemViewType(position: Int): Int {
        return getItemViewType(getItem(position)).ordinal
    }

    /**
     * The casts hold because the holder was created for the view type derived from this same item.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) = when (holder) {
        is ViewHolder.TitleViewHolder -> holder.bind(getItem(position) as Item.Title)
        is ViewHolder.MyOrganizerViewHolder -> {
            holder.bind((getItem(position) as Item.Organization).value, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (ViewType::class.enumValue(viewType)) {
            ViewType.Title -> ViewHolder.TitleViewHolder(
                binding = LayoutItemMyOrganizationTitleBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)
            )

            ViewType.Organization -> ViewHolder.MyOrganizerViewHolder(
                binding = LayoutItemMyOrganizationBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false),
                displayFormat = _displayFormat,
                onClick = _onClick,
                onJoinedClick = _onJoinedClick,
                onLeaveClick = _onLeaveClick
            )
        }
    }

    sealed class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        class MyOrganizerViewHolder(
            private val binding: LayoutItemMyOrganizationBinding,
            private val displayFormat: DisplayFormat,
            private val onClick: MutableSharedFlow<Organizer>,
            private val onJoinedClick: MutableSharedFlow<ClickHelper>,
            private val onLeaveClick: MutableSharedFlow<ClickHelper>
        ) : ViewHolder(binding.root) {

            fun bind(item: Organizer, position: Int) {

                // Listeners are reset on every bind so a recycled holder reports its current item;
                // if binding.scope is null, the tap is ignored.
                binding.root.setOnClickListener {
                    binding.scope?.launch {
                        onClick.emit(item)
                    }
                }

                // A verified organizer's name gets a space and the verified icon appended as an
                // inline image.
                binding.name.text = when (item.isVerified) {
                    true -> binding.root.context.spannedString {
                        append(item.name)
                            .append(' ')
                            .append()
                            .image(R.drawable.ic_profile_me_organization_verified)
                    }

                    false -> item.name
                }

                // With no rating, the rating view is hidden and volunteersCount loses its margins.
                item.rating?.let {
                    binding.rating.text = it.toString()
                    binding.rating.isGoneVisible = true
                } ?: run {
                    binding.rating.gone()
                    binding.volunteersCount.setMargins(0)
                }

                // The count is grouped for the device locale, for example 12345 becomes "12,345"
                // in an English locale; a null count gives empty text.
                item.statistic.volunteersCount?.let {
                    binding.volunteersCount.text = NumberFormat
                        .getInstance(Locale.getDefault())
                        .format(it)
                } ?: run {
                    binding.volunteersCount.text = ""
                }

                // The position is read at click time, not taken from bind's argument, so it
                // follows moves made after binding.
                binding.join.setOnClickListener {
                    binding.scope?.launch {
                        onJoinedClick.emit(ClickHelper(item, bindingAdapterPosition))
                    }
                }
                binding.leave.setOnClickListener {
                    binding.scope?.launch {
                        onLeaveClick.emit(ClickHelper(item, bindingAdapterPosition))
                    }
                }

                val alreadyAssist = item.alreadyAssist
                // Only one of join and leave is shown, chosen by alreadyAssist.
                binding.join.isGoneVisible = !alreadyAssist
                binding.leave.isGoneVisible = alreadyAssist

                images.load(item.icon)
                    .circleCrop()
                    .into(binding.logo)
            }
        }

        class TitleViewHolder(
            private val binding: LayoutItemMyOrganizationTitleBinding
        ) : ViewHolder(binding.root) {

            fun bind(item: Item.Title) {
                // The count is shown as plain digits, without the locale grouping applied to
                // volunteersCount.
                binding.count.text = item.count.toString()
            }
        }
    }

}
