/*
 * Shows a paged list of volunteer requests for a vacancy, each row with accept and reject buttons,
 * a "more" menu and the volunteer's avatar, name and id. Rows first take their button styling from
 * the request's own status. Ids passed to updateElement then override that styling, and the
 * changed rows are re-bound. The buttons and menu items do not change any status themselves: each
 * tap is emitted as the row's request on one of the public flows, and the collector is expected to
 * call updateElement with the outcome.
 */
package ru.melrero.main.crm.accept_reject.search

import android.content.res.ColorStateList
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import common.library.android.string.span.spannedString
import common.library.android.widget.scope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.melrero.R
import ru.melrero.databinding.LayoutCrmAcceptItemBinding
import ru.melrero.domain.CrmVacancyRequest
import ru.melrero.domain.CrmVacancyStatus
import ru.melrero.domain.getName
import ru.melrero.images

/**
 * Paging adapter whose rows are bound by the inner ViewHolder. The holder reads the three id lists
 * below on every bind, so a row's look depends both on its CrmVacancyRequest and on earlier
 * updateElement calls.
 */
class CrmAcceptRejectPagingAdapter :
    PagingDataAdapter<CrmVacancyRequest, CrmAcceptRejectPagingAdapter.ViewHolder>(diffUtils) {

    /**
     * Ids shown as accepted whatever their request status says. The three lists only change inside
     * updateElement, which keeps them disjoint: an id added to one list is removed from the other
     * two first.
     */
    private var acceptedIds = listOf<Long>()
    private var rejectedIds = listOf<Long>()
    /**
     * Filled by the Idle branch of updateElement, and also read when deciding whether the
     * "reserve" menu item is shown.
     */
    private var reservedIds = listOf<Long>()

    /**
     * Moves every id in updatedIds into the list that matches setStatus and drops it from the
     * other two lists. It then asks RecyclerView to re-bind only the loaded rows that hold those
     * ids. An empty set clears the target list and notifies nothing.
     */
    fun updateElement(setStatus: RequestStatus, updatedIds: Set<Long>) {
        when (setStatus) {
            RequestStatus.Accepted -> {
                // Removing the ids from the other lists keeps the lists disjoint, so the
                // first-match order in the holder's `when` never has to break a tie.
                this.rejectedIds = rejectedIds
                    .toMutableList()
                    .apply { removeAll(updatedIds) }
                this.reservedIds = reservedIds
                    .toMutableList()
                    .apply { removeAll(updatedIds) }
                    // Working copy that shrinks as ids are found. For example, updatedIds {5, 9}
                    // over rows with ids [3, 5, 7, 9, 11] gives positions [1, 3], and the loop
                    // stops after index 3 without reading index 4. An id that matches no row keeps
                    // the copy non-empty, so the whole itemCount is scanned.
                    val appliedIds = updatedIds.toMutableList()
                val positions = mutableListOf<Int>()
                for (i in 0 until itemCount) {
                    // A null item, such as a paging placeholder, gives a null id, which never
                    // matches. Each found id is removed from the copy, so only its first row is
                    // recorded even if the id appears on several rows.
                    val elementId = getItem(i)?.id
                    if (appliedIds.contains(elementId)) {
                        positions.add(i)
                        appliedIds.remove(elementId)
                    }
                    if (appliedIds.isEmpty()) {
                        break
                    }
                }
                // This replaces the accepted list with updatedIds rather than adding to it. It is
                // assigned before the rows are notified, so the re-bind triggered below reads the
                // new list.
                this.acceptedIds = updatedIds.toList()
                // Each recorded row is re-bound through onBindViewHolder, which makes the request
                // setter apply makeAccepted/makeRejected/makeReserved from the updated lists.
                for (pos in positions) {
                    notifyItemChanged(pos)
                }
            }
            // Same steps as the Accepted branch, with rejectedIds as the target list.
            RequestStatus.Rejected -> {
                this.acceptedIds = acceptedIds
                    .toMutableList()
                    .apply { removeAll(updatedIds) }

                this.reservedIds = reservedIds
                    .toMutableList()
                    .apply { removeAll(updatedIds) }

                val appliedIds = updatedIds.toMutableList()
                val positions = mutableListOf<Int>()
                for (i in 0 until itemCount) {
                    val elementId = getItem(i)?.id
                    if (appliedIds.contains(elementId)) {
                        positions.add(i)
                        appliedIds.remove(elementId)
                    }
                    if (appliedIds.isEmpty()) {
                        break
                    }
                }
                this.rejectedIds = updatedIds.toList()
                for (pos in positions) {
                    notifyItemChanged(pos)
                }
            }
            // Idle stores the ids in reservedIds, which the holder shows through makeReserved and
            // which hides the "reserve" menu item.
            RequestStatus.Idle -> {
                this.acceptedIds = acceptedIds
                    .toMutableList()
                    .apply { removeAll(updatedIds) }
                this.rejectedIds = rejectedIds
                    .toMutableList()
                    .apply { removeAll(updatedIds) }

                val appliedIds = updatedIds.toMutableList()
                val positions = mutableListOf<Int>()
                for (i in 0 until itemCount) {
                    val elementId = getItem(i)?.id
                    if (appliedIds.contains(elementId)) {
                        positions.add(i)
                        appliedIds.remove(elementId)
                    }
                    if (appliedIds.isEmpty()) {
                        break
                    }
                }
                this.reservedIds = updatedIds.toList()
                for (pos in positions) {
                    notifyItemChanged(pos)
                }
            }
        }
    }

    /**
     * Created with no replay and no buffer, so emit suspends until every current collector has
     * taken the value. If nothing is collecting, the click is lost.
     */
    private val _onAcceptClick: MutableSharedFlow<CrmVacancyRequest> = MutableSharedFlow()
    private val _onRejectClick: MutableSharedFlow<CrmVacancyRequest> = MutableSharedFlow()
    private val _onReserveClick: MutableSharedFlow<CrmVacancyRequest> = MutableSharedFlow()
    private val _onShowRequestClick: MutableSharedFlow<CrmVacancyRequest> = MutableSharedFlow()
    private val _onWriteClick: MutableSharedFlow<CrmVacancyRequest> = MutableSharedFlow()

    /**
     * The public flows are the read-only views of the private ones, so only the view holders can
     * emit.
     */
    val onAcceptClick: Flow<CrmVacancyRequest>
        get() = _onAcceptClick

    val onRejectClick: Flow<CrmVacancyRequest>
        get() = _onRejectClick

    val onReserveClick: Flow<CrmVacancyRequest>
        get() = _onReserveClick

    val onShowRequestClick: Flow<CrmVacancyRequest>
        get() = _onShowRequestClick

    val onWriteClick: Flow<CrmVacancyRequest>
        get() = _onWriteClick

    companion object {
        /**
         * Rows are matched by request id, and a matched row is re-bound only when the whole
         * request differs by equals. Id-list changes are not part of this comparison, which is why
         * updateElement notifies the rows itself.
         */
        val diffUtils = object : DiffUtil.ItemCallback<CrmVacancyRequest>() {
            override fun areItemsTheSame(
                oldItem: CrmVacancyRequest,
                newItem: CrmVacancyRequest
            ) = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: CrmVacancyRequest,
                newItem: CrmVacancyRequest
            ) = oldItem == newItem
        }
    }

    /**
     * Each holder gets the adapter's mutable flows, so clicks from every row reach the same
     * collectors.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutCrmAcceptItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(
            binding,
            _onAcceptClick,
            _onRejectClick,
            _onReserveClick,
            _onShowRequestClick,
            _onWriteClick
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem may return null for a placeholder; the setter ignores null, so the holder keeps
        // whatever it showed before.
        holder.request = getItem(position)
    }

    /**
     * Declared inner so the binding code can read the adapter's acceptedIds, rejectedIds and
     * reservedIds at bind time.
     */
    inner class ViewHolder(
        private val binding: LayoutCrmAcceptItemBinding,
        val onAcceptClick: MutableSharedFlow<CrmVacancyRequest>,
        val onRejectClick: MutableSharedFlow<CrmVacancyRequest>,
        val onReserveClick: MutableSharedFlow<CrmVacancyRequest>,
        val onShowRequestClick: MutableSharedFlow<CrmVacancyRequest>,
        private val onWriteClick: MutableSharedFlow<CrmVacancyRequest>
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Setting a request runs the whole bind: button styling, name, avatar, id text and all
         * click listeners.
         */
        var request: CrmVacancyRequest? = null
            set(value) {
                // Returns before storing the field or touching any view.
                value ?: return

                field = value

                with(binding) {
                    // Base styling from the request's own status. Accepted fills the accept button
                    // (secondary variant background, white text and icon) and leaves reject as an
                    // outline. Every status other than Accepted and RejectedByOrganizer shows both
                    // buttons as outlines.
                    when (value.status) {
                        CrmVacancyStatus.Accepted -> {
                            crmAcceptItemAccept.setTextColor(
                                root.resources.getColor(R.color.color_white, null)
                            )
                            crmAcceptItemAccept.text = root.resources.getString(R.string.status_approved)
                            crmAcceptItemAccept.backgroundTintList =
                                ColorStateList.valueOf(
                                    binding.root.resources.getColor(
                                        R.color.color_secondary_variant,
                                        null
                                    )
                                )
                            crmAcceptItemAccept.iconTint =
                                ColorStateList.valueOf(
                                    binding.root.resources.getColor(
                                        R.color.color_white,
                                        null
                                    )
                                )

                            crmAcceptItemReject.setTextColor(
                                root.resources.getColor(
                                    R.color.color_accent_variant,
                                    null
                                )
                            )
                            crmAcceptItemReject.backgroundTintList =
                                ColorStateList.valueOf(binding.root.resources.getColor(R.color.color_white, null))

                            crmAcceptItemReject.iconTint =
                                ColorStateList.valueOf(
                                    binding.root.resources.getColor(
                                        R.color.color_accent_variant,
                                        null
                                    )
                                )
                            crmAcceptItemReject.text = root.resources.getString(R.string.crm_request_reject)
                        }

                        // Fills the reject button with the accent variant and turns the accept
                        // button back to its outline look, mirroring the Accepted case.
                        CrmVacancyStatus.RejectedByOrganizer -> {
                            crmAcceptItemReject.setTextColor(
                                root.resources.getColor(R.color.color_white, null)
                            )
                            crmAcceptItemReject.backgroundTintList =
                                ColorStateList.valueOf(binding.root.resources.getColor(R.color.color_accent_variant, null))

                            crmAcceptItemReject.iconTint =
                                ColorStateList.valueOf(
                                    binding.root.resources.getColor(
                                        R.color.color_white,
                                        null
                                    )
                                )
                            crmAcceptItemReject.text = root.resources.getString(R.string.status_reject)

                            crmAcceptItemAccept.setTextColor(
                                root.resources.getColor(
                                    R.color.color_secondary_variant,
                                    null
                                )
                            )
                            crmAcceptItemAccept.backgroundTintList =
                                ColorStateList.valueOf(
                                    binding.root.resources.getColor(
                                        R.color.color_white,
                                        null
                                    )
                                )

                            crmAcceptItemAccept.iconTint =
                                ColorStateList.valueOf(
                                    binding.root.resources.getColor(
                                        R.color.color_secondary_variant,
                                        null
                                    )
                                )
                            crmAcceptItemAccept.text = root.resources.getString(R.string.crm_request_accept)
                        }

                        else -> {
                            // Covers every other status, including Reserved. Both buttons get
                            // their outline look and default labels, the same result as
                            // makeReserved.
                            crmAcceptItemAccept.setTextColor(
                                root.resources.getColor(
                                    R.color.color_secondary_variant,
                                    null
                                )
                            )
                            crmAcceptItemAccept.backgroundTintList =
                                ColorStateList.valueOf(
                                    binding.root.resources.getColor(
                                        R.color.color_white,
                                        null
                                    )
                                )

                            crmAcceptItemAccept.iconTint =
                                ColorStateList.valueOf(
                                    binding.root.resources.getColor(
                                        R.color.color_secondary_variant,
                                        null
                                    )
                                )
                            crmAcceptItemAccept.text = root.resources.getString(R.string.crm_request_accept)


                            crmAcceptItemReject.setTextColor(
                                root.resources.getColor(
                                    R.color.color_accent_variant,
                                    null
                                )
                            )
                            crmAcceptItemReject.backgroundTintList =
                                ColorStateList.valueOf(binding.root.resources.getColor(R.color.color_white, null))

                            crmAcceptItemReject.iconTint =
                                ColorStateList.valueOf(
                                    binding.root.resources.getColor(
                                        R.color.color_accent_variant,
                                        null
                                    )
                                )
                            crmAcceptItemReject.text = root.resources.getString(R.string.crm_request_reject)
                        }
                    }
                    when {
                        // Local overrides are applied after the base styling so they win. For
                        // example, a request whose status is RejectedByOrganizer but whose id is
                        // in acceptedIds shows as accepted. Because updateElement keeps the lists
                        // disjoint, at most one branch can match. An id in none of them keeps the
                        // base styling.
                        acceptedIds.contains(value.id) -> {
                            makeAccepted()
                        }
                        rejectedIds.contains(value.id) -> {
                            makeRejected()
                        }
                        reservedIds.contains(value.id) -> {
                            makeReserved()
                        }
                    }

                    // The name, avatar and id text are set on every bind, so a recycled holder
                    // never keeps the previous volunteer's data.
                    crmAcceptItemName.text = value.volunteer.getName()

                    // The avatar is cropped to a circle, shows ic_account_36 while loading and
                    // cross-fades in.
                    this@ViewHolder.images.load(value.volunteer.avatar)
                        .circleCrop()
                        .placeholder(R.drawable.ic_account_36)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(crmAcceptItemAvatar)

                    // Builds the text from the profile_id label, one space and the volunteer's
                    // unwrapped id.
                    crmAcceptItemId.text = root.context.spannedString {
                        append(R.string.profile_id)
                            .append(' ')
                            .append(value.volunteer.id.unwrap().toString())
                    }

                    // Listeners are replaced on each bind and capture this bind's value, so a
                    // recycled holder emits the request it currently shows. Name, avatar and id
                    // all lead to onShowRequestClick.
                    crmAcceptItemName.setOnClickListener {
                        // When binding.scope is null the safe call skips launch, so the click
                        // emits nothing.
                        binding.scope?.launch { onShowRequestClick.emit(value) }
                    }

                    crmAcceptItemAvatar.setOnClickListener {
                        binding.scope?.launch { onShowRequestClick.emit(value) }
                    }

                    crmAcceptItemId.setOnClickListener {
                        binding.scope?.launch { onShowRequestClick.emit(value) }
                    }

                    crmAcceptItemMore.setOnClickListener {
                        // A new popup is built on every tap, anchored to the "more" button, so its
                        // items reflect the id lists at tap time rather than at bind time.
                        PopupMenu(binding.root.context, binding.crmAcceptItemMore).apply {
                            inflate(R.menu.main__crm_applicant_more)
                            // The "reserve" item is hidden when the request already counts as
                            // reserved. With status Reserved it shows only if the id has been
                            // moved locally to accepted or rejected. With any other status it
                            // shows unless the id is in reservedIds.
                            when (value.status) {
                                CrmVacancyStatus.Reserved -> {
                                    menu.findItem(R.id.main__crm_applicants_more__reserve)
                                        .isVisible = acceptedIds.contains(value.id) || rejectedIds.contains(value.id)
                                }
                                else -> {
                                    menu.findItem(R.id.main__crm_applicants_more__reserve)
                                        .isVisible = !reservedIds.contains(value.id)
                                }
                            }
                            // setForceShowIcon exists only from API 29; on older devices the menu
                            // is shown without forcing its icons.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                setForceShowIcon(true)
                            }
                            // Returning true marks the item as handled. Any other item id returns
                            // false and emits nothing.
                            setOnMenuItemClickListener {
                                when (it.itemId) {
                                    R.id.main__crm_applicants_more__show -> {
                                        binding.scope?.launch { onShowRequestClick.emit(value) }
                                        true
                                    }

                                    R.id.main__crm_applicants_more__reserve -> {
                                        binding.scope?.launch { onReserveClick.emit(value) }
                                        true
                                    }

                                    else -> false
                                }
                            }
                            show()
                        }
                    }

                    // The accept and reject buttons only emit the request; the styling changes
                    // only after updateElement is called and the row is re-bound.
                    crmAcceptItemReject.setOnClickListener {
                        binding.scope?.launch { onRejectClick.emit(value) }
                    }

                    crmAcceptItemAccept.setOnClickListener {
                        binding.scope?.launch { onAcceptClick.emit(value) }
                    }
                }
            }

        /**
         * Accepted look: accept button filled with the secondary variant, white text and icon, and
         * the approved label. Reject goes back to its white outline style and default label.
         */
        private fun makeAccepted() {
            binding.apply {
                crmAcceptItemAccept.setTextColor(
                    root.resources.getColor(R.color.color_white, null)
                )
                crmAcceptItemAccept.text = root.resources.getString(R.string.status_approved)
                crmAcceptItemAccept.backgroundTintList = ColorStateList.valueOf(
                    binding.root.resources.getColor(
                        R.color.color_secondary_variant,
                        null
                    )
                )
                crmAcceptItemAccept.iconTint = ColorStateList.valueOf(
                    binding.root.resources.getColor(
                        R.color.color_white,
                        null
                    )
                )
                crmAcceptItemReject.setTextColor(
                    root.resources.getColor(R.color.color_accent_variant, null)
                )
                crmAcceptItemReject.backgroundTintList = ColorStateList.valueOf(
                    binding.root.resources.getColor(R.color.color_white, null)
                )
                crmAcceptItemReject.iconTint = ColorStateList.valueOf(binding.root.resources.getColor(R.color.color_accent_variant, null))
                crmAcceptItemReject.text = root.resources.getString(R.string.crm_request_reject)
            }
        }

        /**
         * Rejected look: reject button filled with the accent variant, white text and icon, and
         * the reject status label. Accept goes back to its outline style.
         */
        private fun makeRejected() {
            binding.apply {
                crmAcceptItemReject.setTextColor(root.resources.getColor(R.color.color_white, null))
                crmAcceptItemReject.backgroundTintList = ColorStateList.valueOf(
                    binding.root.resources.getColor(R.color.color_accent_variant, null)
                )
                crmAcceptItemReject.iconTint = ColorStateList.valueOf(
                    binding.root.resources.getColor(R.color.color_white, null)
                )
                crmAcceptItemReject.text = root.resources.getString(R.string.status_reject)

                crmAcceptItemAccept.setTextColor(
                    root.resources.getColor(R.color.color_secondary_variant, null)
                )
                crmAcceptItemAccept.backgroundTintList = ColorStateList.valueOf(binding.root.resources.getColor(R.color.color_white, null))
                crmAcceptItemAccept.iconTint = ColorStateList.valueOf(binding.root.resources.getColor(R.color.color_secondary_variant, null))
                crmAcceptItemAccept.text = root.resources.getString(R.string.crm_request_accept)
            }
        }

        /**
         * Reserved look: both buttons in their outline style with their default labels, so a
         * reserved row looks like one with no decision.
         */
        private fun makeReserved() {
            binding.apply {
                crmAcceptItemReject.setTextColor(
                    root.resources.getColor(R.color.color_accent_variant, null)
                )
                crmAcceptItemReject.backgroundTintList = ColorStateList.valueOf(binding.root.resources.getColor(R.color.color_white, null))
                crmAcceptItemReject.iconTint = ColorStateList.valueOf(binding.root.resources.getColor(R.color.color_accent_variant, null))
                crmAcceptItemReject.text = root.resources.getString(R.string.crm_request_reject)

                crmAcceptItemAccept.setTextColor(
                    root.resources.getColor(R.color.color_secondary_variant, null)
                )
                crmAcceptItemAccept.backgroundTintList = ColorStateList.valueOf(binding.root.resources.getColor(R.color.color_white, null))
                crmAcceptItemAccept.iconTint = ColorStateList.valueOf(
                    binding.root.resources.getColor(R.color.color_secondary_variant, null)
                )
                crmAcceptItemAccept.text = root.resources.getString(R.string.crm_request_accept)
            }
        }
    }

    /**
     * Chooses the target list in updateElement. Idle maps to reservedIds.
     */
    enum class RequestStatus {
        Accepted,
        Rejected,
        Idle,
    }
}
