/*
 * Shows a single-select list in a RecyclerView, where each row is either a menu entry or a
 * deselect row, and reports taps through flows. Each DialogItem's subclass picks a ViewType, whose
 * ordinal serves as the RecyclerView view type and is turned back into the enum when a holder is
 * created. Both holder kinds inflate the same row layout. The menu row's title comes from
 * InputItemAdapter and the deselect row's title from a string resource. Taps are emitted from a
 * coroutine launched in the binding's scope.
 */
package ru.melrero.core.dialogs.single_select

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import common.library.android.widget.scope
import common.library.android.widget.recycler_view.ItemCallbacks
import common.library.core.EqualityComparators
import common.library.core.contract.ContractException
import common.library.core.enumValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.melrero.R
import ru.melrero.core.dialogs.DialogItem
import ru.melrero.core.dialogs.InputItemAdapter
import ru.melrero.databinding.LayoutItemSingleSelectMenuBinding

class SingleSelectMenuAdapter<Item>(
    private val itemAdapter: InputItemAdapter<Item>
) : ListAdapter<DialogItem<Item>, SingleSelectMenuAdapter.ViewHolder<Item>>(
    ItemCallbacks.of(
        EqualityComparators.natural(),
        EqualityComparators.content()
    )
) {
    /**
     * Without replay or buffer, emit suspends until every current collector takes the value, and a
     * tap made while nothing collects is lost.
     */
    private val _onItemClick = MutableSharedFlow<DialogItem.MenuItem<Item>>()
    private val _onDeselectClick = MutableSharedFlow<Unit>()

    /**
     * Read-only views let callers collect taps but not emit them.
     */
    val onItemClick: Flow<DialogItem.MenuItem<Item>>
        get() = _onItemClick

    val onDeselectClick: Flow<Unit>
        get() = _onDeselectClick

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<Item> {
        // viewType is the ordinal returned by getItemViewType, so both ends must use the same
        // ViewType enum.
        val type = ViewType::class.enumValue(viewType)
        return when (type) {
            ViewType.MenuItem -> ViewHolder.MenuItem(
                LayoutItemSingleSelectMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                _onItemClick, itemAdapter
            )
            ViewType.DeselectItem -> ViewHolder.DeselectItem(
                LayoutItemSingleSelectMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                _onDeselectClick
            )
        }
    }

    /**
     * The casts match because the holder kind was chosen from the same item's subclass through
     * getItemViewType.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: ViewHolder<Item>, position: Int) {
        when (holder) {
            is ViewHolder.MenuItem -> holder.bind(getItem(position) as DialogItem.MenuItem<Item>)
            is ViewHolder.DeselectItem -> holder.bind(getItem(position) as DialogItem.DeselectItem<Item>)
        }
    }

    override fun getItemViewType(position: Int): Int = getItem(position).viewType.ordinal

    enum class ViewType {
        MenuItem,
        DeselectItem
    }

    /**
     * A null item throws ContractException instead of picking a row type.
     */
    private val DialogItem<Item>?.viewType get(): ViewType = when (this) {
        is DialogItem.MenuItem<*> -> ViewType.MenuItem
        is DialogItem.DeselectItem<*> -> ViewType.DeselectItem
        null -> throw ContractException("Unsupported view type")
    }

    sealed class ViewHolder<Item>(view: View) : RecyclerView.ViewHolder(view) {

        class MenuItem<Item>(
            private val binding: LayoutItemSingleSelectMenuBinding,
            private val onClick: MutableSharedFlow<DialogItem.MenuItem<Item>>,
            private val itemAdapter: InputItemAdapter<Item>,
        ) : ViewHolder<Item>(binding.root) {
            fun bind(item: DialogItem.MenuItem<Item>) = with(itemView) {
                binding.commonSingleSelectMenuItemTitle.text = itemAdapter.getName(item.item)
                binding.commonSingleSelectMenuItemCheck.isChecked = item.isChecked
                // The listener is set again on every bind, so a recycled holder reports its
                // current item, not the one it showed before.
                itemView.setOnClickListener {
                    // When the binding has no scope, the tap is ignored.
                    binding.scope?.launch {
                        onClick.emit(item)
                    }
                }
            }
        }

        class DeselectItem<Item>(
            private val binding: LayoutItemSingleSelectMenuBinding,
            private val onDeselectClick: MutableSharedFlow<Unit>,
        ) : ViewHolder<Item>(binding.root) {
            fun bind(item: DialogItem.DeselectItem<Item>) = with(itemView) {
                itemView.setOnClickListener {
                    binding.scope?.launch {
                        onDeselectClick.emit(Unit)
                    }
                }
                // The deselect row shows a fixed resource string, and its check mark follows
                // item.isChecked.
                binding.commonSingleSelectMenuItemTitle.text = context.getString(R.string.error_not_selected)
                binding.commonSingleSelectMenuItemCheck.isChecked = item.isChecked
            }
        }
    }
}
