/*
 * A RecyclerView adapter that shows at most one item, held as an Option. The item count is 1 for
 * Some and 0 for None. The position-based framework callbacks are sealed and forward the held item
 * to abstract item-based versions, so subclasses never deal with positions or view types. Every
 * change to the item goes through changeItem, which refreshes the whole list.
 */
package common.library.android.widget.recycler_view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.none
import arrow.core.some
import common.library.core.collection.getOrThrow

public abstract class OptionAdapter<Item, ViewHolder : RecyclerView.ViewHolder> : RecyclerView.Adapter<ViewHolder> {

  private var item: Option<Item>

  /**
   * Creates [OptionAdapter] with [Item].
   */
  protected constructor(item: Item) : this(item = item.some())

  /**
   * Creates [OptionAdapter] with [Option].
   */
  public constructor(item: Option<Item>) {
    this.item = item
  }

  /**
   * See [RecyclerView.Adapter.onCreateViewHolder].
   */
  public abstract fun onCreateViewHolder(parent: ViewGroup): ViewHolder

  final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return onCreateViewHolder(parent)
  }

  /**
   * See [RecyclerView.Adapter.onBindViewHolder].
   */
  public abstract fun onBindViewHolder(holder: ViewHolder, item: Item)

  final override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    // The position is ignored, because the adapter holds only one item. Binding is only requested
    // while the count is 1, which means the Option is Some.
    onBindViewHolder(holder = holder, item = item.getOrThrow())
  }

  /**
   * See [RecyclerView.Adapter.onBindViewHolder].
   */
  public open fun onBindViewHolder(holder: ViewHolder, item: Item, payloads: List<Any>) {
    onBindViewHolder(holder = holder, item = item)
  }

  final override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: List<Any>) {
    onBindViewHolder(holder = holder, item = item.getOrThrow(), payloads = payloads)
  }

  final override fun getItemCount(): Int {
    return when (item) {
      is None -> 0
      is Some -> 1
    }
  }

  /**
   * Retrieves current item.
   */
  public fun getItem(): Option<Item> {
    return item
  }

  /**
   * Sets new item and submit change.
   */
  public fun changeItem(item: Option<Item>) {
    this.item = item
    // A full data-set refresh is used, so switching between None and Some inserts or removes the
    // single row without any per-item change events.
    notifyDataSetChanged()
  }

  /**
   * Sets new item and submit change.
   */
  public fun submitItem(item: Item) {
    changeItem(item = item.some())
  }

  /**
   * Clears item.
   */
  public fun clearItem() {
    changeItem(item = none())
  }
}
