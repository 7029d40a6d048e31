/*
 * Shows a task report as a list of volunteer rows and at most one kind of image row, and turns
 * taps into events on four shared flows that the adapter owns and exposes read-only. Each row's
 * type comes from its Item subclass, whose ordinal becomes the RecyclerView view type, and
 * onCreateViewHolder maps that number back to a holder. The adapter passes its private flows into
 * each holder at creation, and click listeners set during bind emit into them. Item identity and
 * content checks come from each Item's equalTo and contentEqualTo pair.
 */
package ru.melrero.main.task_report

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import common.library.android.widget.scope
import common.library.android.widget.recycler_view.ItemCallbacks
import common.library.android.widget.isGoneVisible
import common.library.core.EqualityComparable
import common.library.core.EqualityComparators
import common.library.core.EqualityContentComparable
import common.library.core.enumValueOf
import common.library.core.formatFullEastern
import common.library.core.contract.ContractException
import java.util.Objects
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.melrero.images
import ru.melrero.databinding.LayoutItemTaskReportVolunteerBinding
import ru.melrero.databinding.LayoutTaskReportImagesBinding
import ru.melrero.domain.UserId
import ru.melrero.domain.targeted_help.File
import ru.melrero.domain.targeted_help.User

class TaskReportAdapter : ListAdapter<TaskReportAdapter.Item, TaskReportAdapter.ViewHolder>(
  ItemCallbacks.of(
    idComparator = EqualityComparators.natural(),
    contentComparator = EqualityComparators.content()
  )
) {

  /**
   * Entry order sets the view-type integers: getItemViewType returns the ordinal (Volunteer 0,
   * Image 1) and onCreateViewHolder converts it back with enumValueOf.
   */
  enum class ViewType {
    Volunteer,
    Image
  }

  sealed class Item : EqualityComparable<Item>, EqualityContentComparable<Item> {

    data class Volunteer(
      val user: User,
      val hoursCount: Int
    ) : Item() {

      /**
       * Two volunteer rows for the same user with 3 and 5 hours are the same item but differ in
       * content.
       */
      override fun equalTo(other: Item): Boolean = when (other) {
        !is Volunteer -> false
        else -> user == other.user
      }

      // Identity is the user only; hours count is compared as content
      override fun equals(other: Any?): Boolean = other is Volunteer && equalTo(other)

      /**
       * Hashes the user only, so it agrees with equals, which ignores hoursCount.
       */
      override fun hashCode(): Int = user.hashCode()

      override fun contentEqualTo(other: Item): Boolean = when (other) {
        !is Volunteer -> false
        else -> user == other.user && hoursCount == other.hoursCount
      }

      /**
       * Includes hoursCount so that it agrees with contentEqualTo.
       */
      override fun contentHashCode(): Int = Objects.hash(user, hoursCount)
    }

    data class Image(
      val images: PersistentList<File>
    ) : Item() {

      /**
       * Identity and content both compare the whole list, so adding or removing one file makes an
       * Image item that is neither equal to nor the same content as the old one.
       */
      override fun equalTo(other: Item): Boolean = when (other) {
        !is Image -> false
        else -> images == other.images
      }

      override fun equals(other: Any?): Boolean = other is Image && equalTo(other)

      override fun hashCode(): Int = images.hashCode()

      override fun contentEqualTo(other: Item): Boolean = when (other) {
        !is Image -> false
        else -> images == other.images
      }

      override fun contentHashCode(): Int = images.hashCode()
    }
  }

  sealed class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

    class Volunteer(
      private val binding: LayoutItemTaskReportVolunteerBinding,
      internal val onPlusClick: MutableSharedFlow<UserId>,
      internal val onMinusClick: MutableSharedFlow<UserId>
    ) : ViewHolder(binding.root) {

      /**
       * Replaces both click listeners on every bind, so a recycled holder emits the user of the
       * item it currently shows.
       */
      fun bind(item: Item.Volunteer) = with(binding) {
        with(itemView) {
          itemView.images
            .load(item.user.avatar)
            .circleCrop()
            .into(taskReportItemAvatar)

          taskReportItemName.text = item.user.name.formatFullEastern()
          taskReportItemCount.text = item.hoursCount.toString()

          taskReportItemMinus.setOnClickListener {
            // If binding.scope yields null, the tap emits nothing; MutableSharedFlow() has no
            // replay or buffer, so with no collector the value is dropped.
            binding.scope?.launch { onMinusClick.emit(item.user.identity) }
          }

          taskReportItemPlus.setOnClickListener {
            binding.scope?.launch { onPlusClick.emit(item.user.identity) }
          }
        }
      }
    }

    class Image(
      private val binding: LayoutTaskReportImagesBinding,
      internal val onDeleteImageClick: MutableSharedFlow<File>,
      internal val onAddImageClick: MutableSharedFlow<Unit>
    ) : ViewHolder(binding.root) {

      private val imagesAdapter = ImagesAdapter()

      /**
       * Runs once per holder, so the nested adapter's delete events are forwarded for the holder's
       * whole life rather than per bind.
       */
      init {
        binding.taskReportImagesList.adapter = imagesAdapter

        binding.scope?.launch {
          imagesAdapter.onDeleteImageClick.collect { onDeleteImageClick.emit(it) }
        }
      }

      fun bind(item: Item.Image) = with(binding) {
        with(itemView) {
          imagesAdapter.submitList(item.images)

          taskReportImagesAddImage.setOnClickListener {
            binding.scope?.launch { onAddImageClick.emit(Unit) }
          }
          // Set from size < 10, so 9 images gives true and 10 gives false.
          taskReportImagesAddImage.isGoneVisible = item.images.size < 10
        }
      }
    }
  }

  /**
   * The attach and detach overrides below call these only for a holder that implements this
   * interface; neither shown holder does.
   */
  interface ViewHolderWithResource {

    fun onAttach()

    fun onDetach()
  }

  /**
   * Created once per adapter and shared by every holder it creates, so all rows report into the
   * same four streams.
   */
  private val _onPlusClick = MutableSharedFlow<UserId>()
  private val _onMinusClick = MutableSharedFlow<UserId>()
  private val _onAddImageClick = MutableSharedFlow<Unit>()
  private val _onDeleteImageClick = MutableSharedFlow<File>()

  val onPlusClick: Flow<UserId> get() = _onPlusClick
  val onMinusClick: Flow<UserId> get() = _onMinusClick
  val onAddImageClick: Flow<Unit> get() = _onAddImageClick
  val onDeleteImageClick: Flow<File> get() = _onDeleteImageClick

  override fun getItemViewType(position: Int) =
    getItem(position)._getItemViewType().ordinal

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
    when (enumValueOf<ViewType>(viewType)) {
      ViewType.Volunteer -> ViewHolder.Volunteer(
        binding = LayoutItemTaskReportVolunteerBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        onPlusClick = _onPlusClick,
        onMinusClick = _onMinusClick
      )
      ViewType.Image -> ViewHolder.Image(
        binding = LayoutTaskReportImagesBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        onDeleteImageClick = _onDeleteImageClick,
        onAddImageClick = _onAddImageClick
      )
    }

  /**
   * The casts hold because each holder was created for the view type that getItemViewType derived
   * from the same item; a mismatch would throw ClassCastException.
   */
  override fun onBindViewHolder(holder: ViewHolder, position: Int) = when (holder) {
    is ViewHolder.Volunteer -> holder.bind(getItem(position) as Item.Volunteer)
    is ViewHolder.Image -> holder.bind(getItem(position) as Item.Image)
  }

  override fun onViewAttachedToWindow(holder: ViewHolder) {
    super.onViewAttachedToWindow(holder)
    (holder as? ViewHolderWithResource)?.onAttach()
  }

  override fun onViewDetachedFromWindow(holder: ViewHolder) {
    super.onViewDetachedFromWindow(holder)
    (holder as? ViewHolderWithResource)?.onDetach()
  }

  private fun Item?._getItemViewType(): ViewType = when (this) {
    is Item.Volunteer -> ViewType.Volunteer
    is Item.Image -> ViewType.Image
    // Receives a nullable Item, so a null from getItem fails here with a ContractException instead
    // of being given a view type.
    null -> throw ContractException("Unsupported view type")
  }
}
