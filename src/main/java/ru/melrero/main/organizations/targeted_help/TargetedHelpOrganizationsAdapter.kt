/*
 * Shows paged organizations as list rows and turns row, join and leave taps into three flows that
 * callers collect. The adapter hands the same mutable flows to every ViewHolder it creates. On
 * each bind the holder fills the row from an Organization and sets listeners that emit in
 * binding.scope. Join and row taps send the whole Organization, while leave taps send only its
 * identity.
 */
package ru.melrero.main.organizations.targeted_help

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import common.library.android.string.span.spannedString
import common.library.android.widget.scope
import common.library.android.widget.recycler_view.ItemCallbacks
import common.library.android.widget.recycler_view.context
import common.library.android.widget.isGoneVisible
import common.library.core.EqualityComparators
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.melrero.R
import ru.melrero.core.format.DisplayFormat
import ru.melrero.databinding.LayoutItemOrganizationBinding
import ru.melrero.domain.OrganizationId
import ru.melrero.domain.targeted_help.Organization
import ru.melrero.images

/**
 * PagingDataAdapter uses this diff callback, built from two equality comparators, to decide which
 * rows changed when new pages arrive.
 */
class TargetedHelpOrganizationsAdapter constructor(
    private val displayFormat: DisplayFormat,
) : PagingDataAdapter<Organization, TargetedHelpOrganizationsAdapter.ViewHolder>(
    ItemCallbacks.of(EqualityComparators.natural(), EqualityComparators.content())
) {

    /**
     * Every holder shares these flows. With default settings they keep no replay or buffer, so
     * emit suspends until each subscriber takes the value, and with no subscriber the value is
     * dropped.
     */
    private val _onItemClick = MutableSharedFlow<Organization>()
    private val _onItemJoinClick = MutableSharedFlow<Organization>()
    /**
     * Leave clicks use the targeted_help OrganizationId, a different type from the ru.melrero.domain
     * one that item clicks emit.
     */
    private val _onItemLeaveClick = MutableSharedFlow<ru.melrero.domain.targeted_help.OrganizationId>()
    val onItemClick: Flow<Organization>
        get() = _onItemClick
    val onItemJoinClick: Flow<Organization>
        get() = _onItemJoinClick
    val onItemLeaveClick: Flow<ru.melrero.domain.targeted_help.OrganizationId>
        get() = _onItemLeaveClick

    /**
     * Each holder gets the mutable flows directly, so it can emit without a reference back to the
     * adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutItemOrganizationBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            displayFormat, _onItemClick, _onItemJoinClick, _onItemLeaveClick
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null at placeholder positions, and the non-null assertion throws there,
        // so every bound position must hold a loaded item.
        holder.bind(getItem(position)!!)
    }

    class ViewHolder constructor(
        private val binding: LayoutItemOrganizationBinding,
        private val displayFormat: DisplayFormat,
        val onClick: MutableSharedFlow<Organization>,
        val onClickJoin: MutableSharedFlow<Organization>,
        val onClickLeave: MutableSharedFlow<ru.melrero.domain.targeted_help.OrganizationId>,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Listeners are set again on every bind because holders are recycled and each listener
         * must capture the item now shown.
         */
        fun bind(item: Organization) = binding.run {
            root.setOnClickListener {
                // With ?. a null binding.scope means no coroutine starts and the tap emits
                // nothing.
                binding.scope?.launch { onClick.emit(item) }
            }

            organizationsItemName.text = item.shortName ?: item.fullName
            // Text is written only when a rating exists; for an unrated row, text left by a
            // recycled row stays but the subtitle is hidden below.
            item.rating?.let { rateValue ->
                organizationsItemSubtitle.text = context.spannedString {
                    append('★').append(' ')
                        .append(displayFormat.ratingFormatter().format(rateValue))
                }
            }
            organizationsItemSubtitle.isGoneVisible = item.rating != null

            organizationsItemVolunteers.text =
                context.getString(R.string.organization_volunteers_count, item.volunteersCount)
            organizationsItemAddress.text = item.settlement

            images
                .load(item.logo)
                .circleCrop()
                .into(organizationsItemLogo)

            organizationsItemJoin.setOnClickListener {
                binding.scope?.launch { onClickJoin.emit(item) }
            }
            organizationsItemJoinedLeave.setOnClickListener {
                binding.scope?.launch { onClickLeave.emit(item.identity) }
            }
            // Only one set shows: a row that is not joined shows just the join button, and a
            // joined row shows the icon, title and leave button.
            organizationsItemJoin.isGoneVisible = !item.isJoined
            organizationsItemJoinedIcon.isGoneVisible = item.isJoined
            organizationsItemJoinedTitle.isGoneVisible = item.isJoined
            organizationsItemJoinedLeave.isGoneVisible = item.isJoined
        }
    }

}
