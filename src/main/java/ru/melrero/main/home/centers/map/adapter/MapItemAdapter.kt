/*
 * Renders map items in a RecyclerView, wrapping each domain item with a selection flag. DiffUtils
 * matches rows by remoteId. When only the selection changes, it emits a Bundle payload that the
 * partial bind reads. Row clicks go to the delegate each holder captured when it was created, so
 * attachDelegate must run before holders are created, or those holders keep null.
 */
package ru.melrero.main.home.centers.map.adapter

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ru.melrero.databinding.LayoutItemMapItemBinding

class MapItemAdapter :
    ListAdapter<MapItemAdapter.MapItem, MapItemAdapter.ViewHolder>(DiffUtils()) {

  private var delegate: MapItemDelegate? = null

  data class MapItem(
      val isSelected: Boolean,
      val item: ru.melrero.domain.map.MapItem,
  )

  fun attachDelegate(delegate: MapItemDelegate) {
    this.delegate = delegate
  }

  override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int
  ): ViewHolder {
    return ViewHolder(
      LayoutItemMapItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
      delegate
    )
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.item = getItem(position)
  }

  override fun onBindViewHolder(
    holder: ViewHolder,
    position: Int,
    payloads: MutableList<Any>
  ) {
    // The default implementation performs the full bind, so the row is redrawn completely before
    // the payload flag is applied.
    super.onBindViewHolder(holder, position, payloads)
    // A payload carries only the new selection flag of the item
    if (payloads.isNotEmpty()) {
      (payloads[0] as? Bundle)?.getBoolean("isSelected")?.let {
        holder.item = getItem(position).copy(isSelected = it)
      }
    }
  }

  class ViewHolder(
    private val binding: LayoutItemMapItemBinding,
    private val delegate: MapItemDelegate?
  ) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Assigning null leaves the previous item and views untouched; a non-null value redraws every
     * field and replaces the click listener.
     */
    var item: MapItem? = null
      set(value) {
        value?.let {
          field = value
          if (value.isSelected) binding.root.strokeWidth = 12.toDp()
          else binding.root.strokeWidth = 0
          binding.title.text = value.item.value.name
          binding.phone.text = value.item.value.phone
          binding.address.text = value.item.value.settlement?.title
          binding.root.setOnClickListener {
            delegate?.onItemClicked(value)
          }
        }
      }

    /**
     * Divides by screen density and truncates, e.g. 12 at density 3.0 gives 4, and at 2.75 also
     * gives 4.
     */
    private fun Int.toDp() = (this / Resources.getSystem().displayMetrics.density).toInt()
  }

  internal class DiffUtils : DiffUtil.ItemCallback<MapItem>() {
    override fun areItemsTheSame(oldItem: MapItem, newItem: MapItem): Boolean {
      // Rows with equal remoteId count as the same row even if other fields differ.
      return oldItem.item.value.remoteId == newItem.item.value.remoteId
    }

    override fun areContentsTheSame(oldItem: MapItem, newItem: MapItem): Boolean {
      return oldItem == newItem
    }

    /**
     * A Bundle is returned only when the selection flag differs; any other change falls back to
     * the default null payload and a full rebind.
     */
    override fun getChangePayload(oldItem: MapItem, newItem: MapItem): Any? {
      val bundle = Bundle()
      if (oldItem.isSelected != newItem.isSelected) {
        bundle.putBoolean("isSelected", newItem.isSelected)
        return bundle
      }
      return super.getChangePayload(oldItem, newItem)
    }
  }
}
