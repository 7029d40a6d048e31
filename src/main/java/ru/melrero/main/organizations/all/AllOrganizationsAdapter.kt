/*
 * Shows organizations as RecyclerView rows and turns taps into flows the screen can collect. The
 * adapter owns three shared flows and passes them to every ViewHolder it creates. Each holder
 * writes into them from click listeners, while callers only see the read-only Flow views. Binding
 * fills each row from one Organization: name, rating, volunteer count, settlement, logo, verified
 * badge and the join or leave controls.
 */
package ru.melrero.main.organizations.all

import android.view.LayoutInflater
import android.view.ViewGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import common.library.android.string.span.spannedString
import common.library.android.widget.scope
import common.library.android.widget.recycler_view.ItemCallbacks
import common.library.android.widget.recycler_view.context
import common.library.android.widget.isGoneVisible
import common.library.core.EqualityComparators
import ru.melrero.R
import ru.melrero.core.format.DisplayFormat
import ru.melrero.databinding.LayoutItemOrganizationBinding
import ru.melrero.domain.Organization
import ru.melrero.domain.OrganizationId
import ru.melrero.images

/**
 * Rows are diffed with the two comparators given to ItemCallbacks, so submitList only rebinds
 * changed rows.
 */
class AllOrganizationsAdapter(
    private val displayFormat: DisplayFormat
) : ListAdapter<Organization, AllOrganizationsAdapter.ViewHolder>(
    ItemCallbacks.of(
        idComparator = EqualityComparators.natural(),
        contentComparator = EqualityComparators.content()
    )
) {

    /**
     * These flows have no replay or buffer, so emit suspends until current collectors take the
     * event, and a tap with no collector is dropped.
     */
    private val _onItemClick = MutableSharedFlow<Organization>()
    private val _onItemJoinClick = MutableSharedFlow<Organization>()
    /**
     * Leave taps carry only the identity, while row and join taps carry the whole Organization.
     */
    private val _onItemLeaveClick = MutableSharedFlow<OrganizationId>()

    init {
        // RecyclerView applies its saved scroll state only once the list has items, so a restore
        // that comes before the first submitList is not lost.
        setStateRestorationPolicy(StateRestorationPolicy.PREVENT_WHEN_EMPTY)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = LayoutItemOrganizationBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding, displayFormat, _onItemClick, _onItemJoinClick, _onItemLeaveClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    val onItemClick: Flow<Organization>
        get() = _onItemClick

    val onItemJoinClick: Flow<Organization>
        get() = _onItemJoinClick

    val onItemLeaveClick: Flow<OrganizationId>
        get() = _onItemLeaveClick

    class ViewHolder(
        private val binding: LayoutItemOrganizationBinding,
        private val displayFormat: DisplayFormat,
        private val onClick: MutableSharedFlow<Organization>,
        private val onClickJoin: MutableSharedFlow<Organization>,
        private val onClickLeave: MutableSharedFlow<OrganizationId>
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Listeners are set again on every bind, so a recycled holder emits its current item
         * rather than one it showed earlier.
         */
        fun bind(item: Organization) = with(binding) {
            root.setOnClickListener {
                // Nothing is emitted when the view has no scope.
                scope?.launch { onClick.emit(item) }
            }
            organizationsItemName.text = item.name
            item.organizer.rating?.let { rating ->
                organizationsItemSubtitle.text = context.spannedString {
                    append('★')
                        .append(' ')
                        .append(displayFormat.ratingFormatter().format(rating))
                }
            }
            // The rating block above leaves the old text in place when rating is null, so hiding
            // the subtitle here stops a recycled row from showing a stale rating.
            organizationsItemSubtitle.isGoneVisible = item.organizer.rating != null
            organizationsItemVolunteers.text = context.getString(R.string.organization_volunteers_count, item.organizer.volunteersCount)
            organizationsItemAddress.text = item.settlement
            organizationsItemAddress.isGoneVisible = item.settlement != null
            organizationsItemAddressIcon.isGoneVisible = item.settlement != null
            this@ViewHolder.images
                .load(item.icon)
                .circleCrop()
                .into(organizationsItemLogo)
            organizationsItemJoin.setOnClickListener {
                scope?.launch { onClickJoin.emit(item) }
            }
            organizationsItemJoinedLeave.setOnClickListener {
                scope?.launch { onClickLeave.emit(item.identity) }
            }
            // Exactly one state shows: a row that is not joined shows only the join button, and a
            // joined row shows the icon, title and leave button.
            organizationsItemJoin.isGoneVisible = !item.isJoined
            organizationsItemJoinedIcon.isGoneVisible = item.isJoined
            organizationsItemJoinedTitle.isGoneVisible = item.isJoined
            organizationsItemJoinedLeave.isGoneVisible = item.isJoined
            organizationsItemVerified.isGoneVisible = item.organizer.isVerified
        }
    }
}
