/*
 * Binds paged organizer comments into review rows. Placeholder items arrive as null, so bind falls
 * back to empty text and a zero rating. Every holder gets the adapter's single shared flow when it
 * is created. Tapping the event name emits that event's id into the flow. Diffing uses
 * ItemCallbacks built from two equality comparators.
 */
package ru.melrero.main.organization

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import common.library.android.widget.gone
import common.library.android.widget.recycler_view.ItemCallbacks
import common.library.android.widget.scope
import common.library.android.widget.visible
import common.library.core.EqualityComparators

import java.time.ZoneId
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import ru.melrero.api.comments.OrganizerCommentItem
import ru.melrero.databinding.LayoutItemOrganizationReviewBinding
import ru.melrero.images

class AllReviewAdapter : PagingDataAdapter<OrganizerCommentItem, AllReviewAdapter.ViewHolder>(
        ItemCallbacks.of(
                EqualityComparators.natural(), EqualityComparators.content()
        )
) {

  /**
   * No replay or buffer is configured, so an emission made while nothing collects is dropped.
   */
  private val _onShowEventClicked = MutableSharedFlow<Long>()
  /**
   * Exposed as the mutable type, so code outside the adapter can emit into it as well as collect.
   */
  val onShowEventClicked: MutableSharedFlow<Long> get() = _onShowEventClicked

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val binding = LayoutItemOrganizationReviewBinding.inflate(inflater, parent, false)
    return ViewHolder(binding, _onShowEventClicked)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bind(getItem(position))
  }

  class ViewHolder(
          private val binding: LayoutItemOrganizationReviewBinding,
          private val onShowEventClicked: MutableSharedFlow<Long>
  ) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: OrganizerCommentItem?) {
      binding.apply {
        organizationReviewItemComment.text = item?.organizerComment ?: ""
        // Reset on every bind because holders are recycled, and a tap on the expand control may
        // have raised this limit to Int.MAX_VALUE.
        organizationReviewItemComment.maxLines = 6
        // If only the surname is present, the leading space is trimmed away. If both parts are
        // missing, the result is an empty string.
        organizationReviewItemName.text = "${item?.volunteer?.fio?.name ?: ""} ${item?.volunteer?.fio?.surname ?: ""}".trim()
        organizationReviewItemEvent.text = item?.event?.name ?: ""
        organizationReviewItemRating.progress = item?.organizerRating ?: 0
        // Offer the expand control only when the comment has more than five lines
        val comments = organizationReviewItemComment.text.toString()
                .split(System.getProperty("line.separator") ?: "")
        // Only explicit line breaks are counted, not wrapped lines. For example,
        // "a\nb\nc\nd\ne\nf" splits into 6 pieces, so the control is shown.
        if (comments.size > 5)
          organizationReviewItemCommentExpand.visible()
        else
          organizationReviewItemCommentExpand.gone()
        organizationReviewItemEvent.setOnClickListener {
          item?.event?.id?.let { id ->
            scope?.launch {
              onShowEventClicked.emit(id)
            }
          }
        }
        // The control hides itself and lifts the line cap. A later bind restores the cap of six.
        organizationReviewItemCommentExpand.setOnClickListener {
          it.gone()
          organizationReviewItemComment.maxLines = Int.MAX_VALUE
        }

        // A null date leaves the text empty. Otherwise it shows hours:minutes, then the day, the
        // full month name and the year, in the device's time zone.
        organizationReviewItemDate.text = item?.organizerRatingDate?.format(
                DateTimeFormatter.ofPattern("HH:mm, dd MMMM yyyy").withZone(ZoneId.systemDefault()))
        // The load is started even when the icon url is null. The image is cropped to a circle and
        // cross-faded in.
        images.load(item?.volunteer?.iconUrl)
                .circleCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(organizationReviewItemAvatar)
      }

    }
  }
}
