/*
 * Shows organizer search results in a RecyclerView as three row kinds: a count header, organizer
 * rows, and an "empty search" message. The sealed Item variant picks a ViewType, and the enum
 * ordinal is the int view type. onCreateViewHolder turns that int back into a ViewType and
 * inflates the matching binding. onBindViewHolder then casts the item at that position to the type
 * its holder expects. ListAdapter diffs submitted lists using each Item's equalTo and
 * contentEqualTo. Clicks on organizer rows are emitted into a shared flow, exposed read-only as
 * onItemClick.
 */
package ru.melrero.main.search.organizers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import common.library.android.string.span.spannedString
import common.library.android.widget.scope
import common.library.android.widget.recycler_view.ItemCallbacks
import common.library.android.widget.recycler_view.context
import common.library.android.widget.isGoneVisible
import common.library.core.EqualityComparable
import common.library.core.EqualityComparators
import common.library.core.EqualityContentComparable
import common.library.core.contract.ContractException
import common.library.core.enumValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.melrero.R
import ru.melrero.core.format.DisplayFormat
import ru.melrero.databinding.LayoutItemOrganizerBinding
import ru.melrero.databinding.LayoutItemOrganizersTitleBinding
import ru.melrero.databinding.LayoutItemSearchEmptyBinding
import ru.melrero.domain.common.organizer.Organizer
import ru.melrero.images

class OrganizersSearchAdapter(
    private val displayFormat: DisplayFormat,
) : ListAdapter<OrganizersSearchAdapter.Item, OrganizersSearchAdapter.ViewHolder>(
    ItemCallbacks.of(
        EqualityComparators.natural(),
        EqualityComparators.content(),
    )
) {
    /**
     * Has no replay or buffer, so a click emitted while nothing is collecting onItemClick is lost.
     */
    private val _onClick = MutableSharedFlow<Organizer>()
    val onItemClick: Flow<Organizer> = _onClick

    override fun getItemViewType(position: Int): Int {
        // The ordinal is the view type id, so onCreateViewHolder must decode it with the same enum
        // order.
        return getItemViewType(getItem(position)).ordinal
    }

    private fun getItemViewType(item: Item?): ViewType {
        return when (item) {
            is Item.Title -> ViewType.Title
            is Item.Organizer -> ViewType.Organizer
            is Item.EmptySearch -> ViewType.EmptySearch
            // ListAdapter's getItem is typed as nullable here, and a null item fails fast instead
            // of getting a view type.
            null -> throw ContractException("Unsupported view type")
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each cast holds because the holder was created for the view type of the item at the same
        // position.
        when (holder) {
            is ViewHolder.TitleViewHolder -> holder.bind(getItem(position) as Item.Title)
            is ViewHolder.OrganizerViewHolder -> holder.bind((getItem(position) as Item.Organizer).value)
            is ViewHolder.EmptySearchViewHolder -> holder.bind(getItem(position) as Item.EmptySearch)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is the ordinal produced by getItemViewType, for example 1 for Organizer.
        val viewType = ViewType::class.enumValue(viewType)

        return when (viewType) {
            ViewType.Title -> ViewHolder.TitleViewHolder(
                LayoutItemOrganizersTitleBinding.inflate(inflater, parent, false))
            ViewType.Organizer -> ViewHolder.OrganizerViewHolder(
                LayoutItemOrganizerBinding.inflate(inflater, parent, false),
                displayFormat,
                _onClick)
            ViewType.EmptySearch -> ViewHolder.EmptySearchViewHolder(
                LayoutItemSearchEmptyBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * Reordering these constants changes the ints used as view types, but encoding and decoding
     * stay consistent.
     */
    private enum class ViewType {
        Title,
        Organizer,
        EmptySearch,
    }

    data class ClickHelper(
        val item: Organizer,
        val position: Int,
    )

    /**
     * equalTo decides whether two items are the same row, and contentEqualTo decides whether that
     * row must be rebound.
     */
    sealed class Item : EqualityComparable<Item>, EqualityContentComparable<Item> {
        data class Title(val count: Long) : Item() {
            override fun contentEqualTo(other: Item): Boolean = equalTo(other)
            override fun contentHashCode(): Int = count.hashCode()
            override fun equalTo(other: Item): Boolean = other is Title && other.count == count
        }

        data class Organizer(val value: ru.melrero.domain.common.organizer.Organizer) : Item() {
            override fun contentEqualTo(other: Item): Boolean {
                // A row counts as changed when the organizer values differ or when alreadyAssist
                // differs.
                return other is Organizer && value == other.value && value.alreadyAssist == other.value.alreadyAssist
            }

            /**
             * Hashes only value, matching the fields that contentEqualTo compares.
             */
            override fun contentHashCode(): Int = value.hashCode()
            override fun equalTo(other: Item): Boolean = other is Organizer && value == other.value
        }

        data class EmptySearch(val searchQuery: String) : Item() {
            override fun contentEqualTo(other: Item): Boolean = equalTo(other)
            override fun contentHashCode(): Int = searchQuery.hashCode()
            override fun equalTo(other: Item): Boolean = other is EmptySearch && other.searchQuery == searchQuery
        }
    }

    sealed class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        class TitleViewHolder(
            private val binding: LayoutItemOrganizersTitleBinding,
        ) : ViewHolder(binding.root) {
            fun bind(item: Item.Title) {
                // The count is shown as plain digits, for example 42 as "42".
                binding.organizersTitleItemCounter.text = "${item.count}"
            }
        }

        class OrganizerViewHolder(
            private val binding: LayoutItemOrganizerBinding,
            private val displayFormat: DisplayFormat,
            val onClick: MutableSharedFlow<Organizer>,
        ) : ViewHolder(binding.root) {

            fun bind(item: Organizer) {
                // The listener is replaced on every bind so it captures the organizer now in this
                // recycled row. If scope is null, the click does nothing.
                binding.root.setOnClickListener { binding.scope?.launch { onClick.emit(item) } }
                binding.organizersItemName.text = item.name


                item.rating?.let {rating ->
                    binding.organizersItemSubtitle.text = context.spannedString {
                        append('\u2605').append(' ').append(displayFormat.ratingFormatter().format(rating))
                    }
                }

                // A row with no rating keeps the previous text in the recycled view but hides it
                // here.
                binding.organizersItemSubtitle.isGoneVisible = item.rating != null
                binding.organizersItemVerified.isGoneVisible = item.isVerified
                binding.organizersItemVolunteers.text = context.getString(R.string.organization_volunteers, item.statistic.volunteersCount)
                // The logo is cropped to a circle as it loads into the image view.
                images.load(item.icon).circleCrop().into(binding.organizersItemLogo)
            }
        }

        class EmptySearchViewHolder(
            private val binding: LayoutItemSearchEmptyBinding,
        ) : ViewHolder(binding.root) {
            fun bind(item: Item.EmptySearch) {
                // The query is placed into the empty-result string resource.
                binding.text.text = context.getString(R.string.search_query_empty, item.searchQuery)
            }
        }
    }
}
