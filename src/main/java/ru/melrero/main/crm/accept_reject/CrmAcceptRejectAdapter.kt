/*
 * Shows a vacancy's volunteer requests as a RecyclerView list, one row per request, with accept
 * and reject buttons and a "more" popup menu. Taps are not handled here: each tap emits the row's
 * request into one of five shared flows, which the owner collects and acts on. A row's look comes
 * first from the request's own status and is then overridden by three local id lists that
 * updateElement fills. This lets a status change show at once without a new list being submitted.
 * Every emission is launched in binding.scope, so when that is null the tap emits nothing.
 */
package ru.melrero.main.crm.accept_reject

import android.content.res.ColorStateList
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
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

class CrmAcceptRejectAdapter : ListAdapter<CrmVacancyRequest, CrmAcceptRejectAdapter.ViewHolder>(diffUtils) {
  companion object {
    /**
     * Rows are matched by id and redrawn only when the old and new request are not equal by
     * equals, so a changed status on the same id rebinds that row in place.
     */
    val diffUtils: DiffUtil.ItemCallback<CrmVacancyRequest> = object : DiffUtil.ItemCallback<CrmVacancyRequest>() {
      override fun areItemsTheSame(
        oldItem: CrmVacancyRequest,
        newItem: CrmVacancyRequest
      ): Boolean = oldItem.id == newItem.id

      override fun areContentsTheSame(
        oldItem: CrmVacancyRequest,
        newItem: CrmVacancyRequest
      ): Boolean = oldItem == newItem
    }
  }

  /**
   * Chooses which local list updateElement fills; Idle fills reservedIds, and those rows are drawn
   * with makeReserved.
   */
  enum class RequestStatus {
    Accepted, Rejected, Idle
  }

  /**
   * Local status overrides read by the ViewHolder at bind time. Each updateElement call replaces
   * the chosen list outright, so accepting {1} and then {2} leaves only [2] here.
   */
  private var acceptedIds = listOf<Long>()
  private var rejectedIds = listOf<Long>()
  private var reservedIds = listOf<Long>()

  /**
   * Created with no replay and no buffer: emit suspends until every collector has the value, and
   * with no collector the value is dropped.
   */
  private val _onAcceptClick = MutableSharedFlow<CrmVacancyRequest>()
  private val _onRejectClick = MutableSharedFlow<CrmVacancyRequest>()
  private val _onReserveClick = MutableSharedFlow<CrmVacancyRequest>()
  private val _onShowRequestClick = MutableSharedFlow<CrmVacancyRequest>()
  private val _onWriteClick = MutableSharedFlow<CrmVacancyRequest>()

  /**
   * Read-only views of the private flows, so only the rows can emit into them.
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

  // Only positions holding one of the updated ids are rebound.
  fun updateElement(setStatus: RequestStatus, updatedIds: Set<Long>) {
    when (setStatus) {
      RequestStatus.Accepted -> {
        // Strips the ids from the other two lists first, so an id stays in at most one list after
        // this call.
        rejectedIds = rejectedIds.toMutableList().also { it.removeAll(updatedIds) }
        reservedIds = reservedIds.toMutableList().also { it.removeAll(updatedIds) }
        // Scans a copy of the ids against each position, crossing off each id it finds and
        // stopping once all are found. With item ids [5, 7, 9] and {7}, index 0 misses, index 1 is
        // added and the copy empties, so the loop breaks with [1]. Ids not present in the list are
        // ignored.
        val indexes = updatedIds.toMutableList().let { elementsToAction ->
          buildList {
            for (i in 0 until itemCount) {
              val id = getItem(i)?.id
              if (elementsToAction.contains(id)) {
                add(i)
                elementsToAction.remove(id)
              }
              if (elementsToAction.isEmpty()) break
            }
          }
        }
        // Set before notifying, because the rebind reads this list to pick the row's style.
        acceptedIds = updatedIds.toList()
        // Each notifyItemChanged leads to onBindViewHolder and so to the request setter, which
        // applies the new override.
        indexes.forEach(::notifyItemChanged)
      }
      RequestStatus.Rejected -> {
        // Same steps as Accepted, with rejectedIds as the list that is replaced.
        acceptedIds = acceptedIds.toMutableList().also { it.removeAll(updatedIds) }
        reservedIds = reservedIds.toMutableList().also { it.removeAll(updatedIds) }
        val indexes = updatedIds.toMutableList().let { elementsToAction ->
          buildList {
            for (i in 0 until itemCount) {
              val id = getItem(i)?.id
              if (elementsToAction.contains(id)) {
                add(i)
                elementsToAction.remove(id)
              }
              if (elementsToAction.isEmpty()) break
            }
          }
        }
        rejectedIds = updatedIds.toList()
        indexes.forEach(::notifyItemChanged)
      }
      RequestStatus.Idle -> {
        // Same steps again; Idle replaces reservedIds.
        acceptedIds = acceptedIds.toMutableList().also { it.removeAll(updatedIds) }
        rejectedIds = rejectedIds.toMutableList().also { it.removeAll(updatedIds) }
        val indexes = updatedIds.toMutableList().let { elementsToAction ->
          buildList {
            for (i in 0 until itemCount) {
              val id = getItem(i)?.id
              if (elementsToAction.contains(id)) {
                add(i)
                elementsToAction.remove(id)
              }
              if (elementsToAction.isEmpty()) break
            }
          }
        }
        reservedIds = updatedIds.toList()
        indexes.forEach(::notifyItemChanged)
      }
    }

  }

  /**
   * Every holder gets the adapter's own private flows, so taps from any row reach the public flows
   * above.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return ViewHolder(
      binding = LayoutCrmAcceptItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      ),
      onAcceptClick = _onAcceptClick,
      onRejectClick = _onRejectClick,
      onReserveClick = _onReserveClick,
      onShowRequestClick = _onShowRequestClick,
      onWriteClick = _onWriteClick
    )
  }

  override fun onBindViewHolder(
    holder: ViewHolder,
    position: Int
  ) {
    // All drawing happens in the request setter, so this assignment is the whole bind.
    holder.request = getItem(position)
  }

  /**
   * Inner so the setter can read the adapter's acceptedIds, rejectedIds and reservedIds.
   */
  inner class ViewHolder(
    private val binding: LayoutCrmAcceptItemBinding,
    val onAcceptClick: MutableSharedFlow<CrmVacancyRequest>,
    val onRejectClick: MutableSharedFlow<CrmVacancyRequest>,
    val onReserveClick: MutableSharedFlow<CrmVacancyRequest>,
    val onShowRequestClick: MutableSharedFlow<CrmVacancyRequest>,
    private val onWriteClick: MutableSharedFlow<CrmVacancyRequest>
  ) : RecyclerView.ViewHolder(
    binding.root
  ) {
    var request: CrmVacancyRequest? = null
      set(value) {
        // A null request leaves the row as it was last drawn.
        if (value == null) return
        field = value
        binding.run {
          // Base style from the request's status. Every status other than Accepted and
          // RejectedByOrganizer, Reserved included, gets both buttons in their neutral white
          // style.
          when (value.status) {
            CrmVacancyStatus.Accepted -> makeAccepted()
            CrmVacancyStatus.RejectedByOrganizer -> makeRejected()
            else -> {
              crmAcceptItemAccept.setTextColor(root.resources.getColor(R.color.color_secondary_variant, null))
              crmAcceptItemAccept.backgroundTintList = ColorStateList.valueOf(
                root.resources.getColor(R.color.color_white, null)
              )
              crmAcceptItemAccept.iconTint = ColorStateList.valueOf(
                root.resources.getColor(R.color.color_secondary_variant, null)
              )
              crmAcceptItemAccept.text = root.resources.getString(R.string.crm_request_accept)
              crmAcceptItemReject.setTextColor(root.resources.getColor(R.color.color_accent_variant, null))
              crmAcceptItemReject.backgroundTintList = ColorStateList.valueOf(
                root.resources.getColor(R.color.color_white, null)
              )
              crmAcceptItemReject.iconTint = ColorStateList.valueOf(
                root.resources.getColor(R.color.color_accent_variant, null)
              )
              crmAcceptItemReject.text = root.resources.getString(R.string.crm_request_reject)
            }
          }

          when {
            acceptedIds.contains(value.id) -> makeAccepted()
            rejectedIds.contains(value.id) -> makeRejected()
            reservedIds.contains(value.id) -> makeReserved()
          }
          crmAcceptItemName.text = value.volunteer.getName()
          // Loads the volunteer's avatar cropped to a circle, with a placeholder icon while
          // loading and a cross-fade when it arrives.
          this@ViewHolder.images.load(value.volunteer.avatar)
            .circleCrop()
            .placeholder(R.drawable.ic_account_36)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.crmAcceptItemAvatar)
          // The text is the profile_id string, a space, then the volunteer id.
          crmAcceptItemId.text = root.context.spannedString {
            append(R.string.profile_id).append(' ').append(value.volunteer.id.unwrap().toString())
          }

          // Listeners are set again on every bind so they hold the current request. A recycled
          // view therefore never emits the request it showed before.
          crmAcceptItemName.setOnClickListener {
            binding.scope?.launch {
              onShowRequestClick.emit(value)
            }
          }
          crmAcceptItemAvatar.setOnClickListener {
            binding.scope?.launch {
              onShowRequestClick.emit(value)
            }
          }
          crmAcceptItemId.setOnClickListener {
            binding.scope?.launch {
              onShowRequestClick.emit(value)
            }
          }

          // The menu is built fresh on each tap. Reserve is hidden only by the request's own
          // status, not by reservedIds, so it stays visible after a local reserve until the status
          // itself changes.
          crmAcceptItemMore.setOnClickListener {
            PopupMenu(root.context, crmAcceptItemMore).apply {
              inflate(R.menu.main__crm_applicant_more)
              menu.apply {
                findItem(R.id.main__crm_applicants_more__reserve)
                  .isVisible = value.status != CrmVacancyStatus.Reserved
              }
              // setForceShowIcon exists only from API 29 (Q); on older versions the menu items
              // show without icons.
              if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                setForceShowIcon(true)
              }
              setOnMenuItemClickListener {
                // Returning true marks the item as handled; any other item id returns false and is
                // left to the default handling.
                return@setOnMenuItemClickListener when (it.itemId) {
                  R.id.main__crm_applicants_more__show -> {
                    binding.scope?.launch {
                      onShowRequestClick.emit(value)
                    }
                    true
                  }
                  R.id.main__crm_applicants_more__reserve -> {
                    binding.scope?.launch {
                      onReserveClick.emit(value)
                    }
                    true
                  }
                  else -> false
                }
              }
            }.show()
          }
          // The row's look does not change here; it changes only when the owner calls
          // updateElement or submits a new list.
          crmAcceptItemReject.setOnClickListener {
            binding.scope?.launch {
              onRejectClick.emit(value)
            }
          }
          crmAcceptItemAccept.setOnClickListener {
            binding.scope?.launch {
              onAcceptClick.emit(value)
            }
          }
        }
      }

    /**
     * Accept becomes filled (white text on the secondary colour), and reject is reset to outlined.
     * The reset is needed because rows are reused and may still carry the rejected style.
     */
    private fun LayoutCrmAcceptItemBinding.makeAccepted() {
      crmAcceptItemAccept.setTextColor(root.resources.getColor(R.color.color_white, null))
      crmAcceptItemAccept.text = root.resources.getString(R.string.status_approved)
      crmAcceptItemAccept.backgroundTintList = ColorStateList.valueOf(
        root.resources.getColor(R.color.color_secondary_variant, null)
      )
      crmAcceptItemAccept.iconTint = ColorStateList.valueOf(
        root.resources.getColor(R.color.color_white, null)
      )

      crmAcceptItemReject.setTextColor(root.resources.getColor(R.color.color_accent_variant, null))
      crmAcceptItemReject.backgroundTintList = ColorStateList.valueOf(
        root.resources.getColor(R.color.color_white, null)
      )
      crmAcceptItemReject.iconTint = ColorStateList.valueOf(
        root.resources.getColor(R.color.color_accent_variant, null)
      )
      crmAcceptItemReject.text = root.resources.getString(R.string.crm_request_reject)
    }

    /**
     * The mirror of makeAccepted: reject is filled with the accent colour and accept is reset to
     * outlined.
     */
    private fun LayoutCrmAcceptItemBinding.makeRejected() {
      crmAcceptItemReject.setTextColor(root.resources.getColor(R.color.color_white, null))
      crmAcceptItemReject.backgroundTintList = ColorStateList.valueOf(
        root.resources.getColor(R.color.color_accent_variant, null)
      )
      crmAcceptItemReject.iconTint = ColorStateList.valueOf(
        root.resources.getColor(R.color.color_white, null)
      )
      crmAcceptItemReject.text = root.resources.getString(R.string.status_reject)

      crmAcceptItemAccept.setTextColor(root.resources.getColor(R.color.color_secondary_variant, null))
      crmAcceptItemAccept.backgroundTintList = ColorStateList.valueOf(
        root.resources.getColor(R.color.color_white, null)
      )
      crmAcceptItemAccept.iconTint = ColorStateList.valueOf(
        root.resources.getColor(R.color.color_secondary_variant, null)
      )
      crmAcceptItemAccept.text = root.resources.getString(R.string.crm_request_accept)
    }

    /**
     * Sets both buttons to the same neutral style as the base else branch. This undoes any
     * accepted or rejected styling drawn just before from the request's own status.
     */
    private fun LayoutCrmAcceptItemBinding.makeReserved() {
      crmAcceptItemReject.setTextColor(root.resources.getColor(R.color.color_accent_variant, null))
      crmAcceptItemReject.backgroundTintList = ColorStateList.valueOf(
        root.resources.getColor(R.color.color_white, null)
      )
      crmAcceptItemReject.iconTint = ColorStateList.valueOf(
        root.resources.getColor(R.color.color_accent_variant, null)
      )
      crmAcceptItemReject.text = root.resources.getString(R.string.crm_request_reject)

      crmAcceptItemAccept.setTextColor(root.resources.getColor(R.color.color_secondary_variant, null))
      crmAcceptItemAccept.backgroundTintList = ColorStateList.valueOf(
        root.resources.getColor(R.color.color_white, null)
      )
      crmAcceptItemAccept.iconTint = ColorStateList.valueOf(
        root.resources.getColor(R.color.color_secondary_variant, null)
      )
      crmAcceptItemAccept.text = root.resources.getString(R.string.crm_request_accept)
    }
  }
}
