/*
 * Shows volunteer search results as three kinds of rows: a title with a count, a volunteer card
 * and an empty-search message. Each Item maps to a ViewType whose ordinal is the RecyclerView view
 * type. onCreateViewHolder turns that int back into the enum to inflate the matching binding, and
 * onBindViewHolder casts the item at the position to the class that holder expects. Volunteer rows
 * emit taps into the adapter's shared flow, which callers read as onItemClick.
 */
package ru.melrero.main.search.volunteers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import common.library.android.widget.recycler_view.context
import common.library.android.widget.scope
import common.library.core.contract.ContractException
import common.library.core.enumValue
import common.library.core.firstLetters
import common.library.core.formatFullEastern
import common.library.core.images.setAvatar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import ru.melrero.R
import ru.melrero.databinding.LayoutItemFriendBinding
import ru.melrero.databinding.LayoutItemOrganizersTitleBinding
import ru.melrero.databinding.LayoutItemSearchEmptyBinding
import ru.melrero.domain.search.volunteer.Volunteer

class VolunteersSearchAdapter :
    ListAdapter<VolunteersSearchAdapter.Item, VolunteersSearchAdapter.ViewHolder>(Diff) {

  /**
   * Shared with every VolunteerViewHolder. With the default MutableSharedFlow settings there is no
   * replay, so a tap emitted while nothing collects is not kept.
   */
  private val onClick = MutableSharedFlow<Volunteer>()

  /**
   * Exposed as a read-only Flow so callers can collect clicks but not emit them.
   */
  val onItemClick: Flow<Volunteer> = onClick

  /**
   * The null branch throws ContractException instead of falling back to some default layout.
   */
  private fun getItemViewType(item: Item?) = when (item) {
    is Item.Title -> ViewType.Title
    is Item.Content -> ViewType.Content
    is Item.EmptySearch -> ViewType.EmptySearch
    null -> throw ContractException("Unsupported view type")
  }

  override fun getItemViewType(position: Int): Int {
    val item = getItem(position)
    // The ordinal is the int view type (Content gives 1), and onCreateViewHolder passes the same
    // int to enumValue to pick the layout.
    return getItemViewType(item).ordinal
  }


  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    // Each holder was created for the view type of the item at this position, so each cast matches
    // that item's class. A mismatch would throw ClassCastException.
    when (holder) {
      is ViewHolder.TitleViewHolder -> holder.bind(getItem(position) as Item.Title)
      is ViewHolder.VolunteerViewHolder -> holder.bind((getItem(position) as Item.Content).value)
      is ViewHolder.EmptySearchViewHolder -> holder.bind(getItem(position) as Item.EmptySearch)
    }


  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
      when (ViewType::class.enumValue(viewType)) {
        ViewType.Title ->
          ViewHolder.TitleViewHolder(
              LayoutItemOrganizersTitleBinding.inflate(
                  LayoutInflater.from(parent.context),
                  parent,
                  false
              )
          )
        // Only volunteer rows get the click flow, so title and empty-search rows emit nothing when
        // tapped.
        ViewType.Content -> ViewHolder.VolunteerViewHolder(
            LayoutItemFriendBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
            onClick
        )
        ViewType.EmptySearch ->
          ViewHolder.EmptySearchViewHolder(
              LayoutItemSearchEmptyBinding.inflate(
                  LayoutInflater.from(parent.context),
                  parent,
                  false
              )
          )
      }


  sealed class Item {
    data class Title(val count: Long) : Item()
    data class Content(val value: Volunteer) : Item()
    data class EmptySearch(val searchQuery: String) : Item()
  }

  sealed class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    class TitleViewHolder(private val binding: LayoutItemOrganizersTitleBinding) :
        VolunteersSearchAdapter.ViewHolder(
            binding.root
        ) {

      fun bind(item: Item.Title) {
        // The count is shown as its decimal string, so 42 becomes "42". The title always comes
        // from the volunteers string resource.
        binding.organizersTitleItemCounter.text = item.count.toString()
        binding.organizersTitleItemTitle.text =
            binding.root.context.getString(R.string.search_title_volunteers)
      }

    }

    class VolunteerViewHolder(
        private val binding: LayoutItemFriendBinding,
        val onClick: MutableSharedFlow<Volunteer>
    ) : VolunteersSearchAdapter.ViewHolder(
        binding.root
    ) {

      fun bind(item: Volunteer) {
        // The listener is replaced on every bind, so a recycled holder emits the volunteer it
        // currently shows. If binding.scope is null, the tap does nothing.
        binding.root.setOnClickListener { binding.scope?.launch { onClick.emit(item) } }
        binding.avatar.setAvatar(
            item.avatar?.uri,
            item.fio.firstLetters().ifBlank { "?" },
            R.color.color_primary
        )
        binding.rating.text = item.statistic.volunteerRating.toString()
        binding.name.text = item.fio.formatFullEastern()
      }

    }

    class EmptySearchViewHolder(private val binding: LayoutItemSearchEmptyBinding) :
        VolunteersSearchAdapter.ViewHolder(
            binding.root
        ) {
      fun bind(item: Item.EmptySearch) {
        // The search query is inserted into the search_query_empty format string.
        binding.text.text = context.getString(R.string.search_query_empty, item.searchQuery)
      }

    }
  }

  /**
   * The ordinals of these constants serve as the view type ints, so their order decides which int
   * maps to which layout.
   */
  private enum class ViewType {
    Title, Content, EmptySearch
  }

  /**
   * Both checks use data class equality. An item whose fields change therefore counts as a
   * different item, and DiffUtil treats it as a removal plus an insertion rather than an in-place
   * update.
   */
  companion object Diff : DiffUtil.ItemCallback<Item>() {
    override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
      return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
      return oldItem == newItem
    }

  }

}
