/*
 * Shows an editable list of recycle-type rows in a RecyclerView. Each row has a title, a chosen
 * unit with an optional dropdown arrow, and an amount field. Callers change rows through the add,
 * remove, toggle and change-unit methods; each swaps in a new persistent list and issues the
 * matching notify call. Bound rows write typed amounts straight into the item instances held by
 * `list`, and refresh `amountEnteredState`. Arrow taps go out on `onRecycleTypeClick`. Results are
 * read with `getData`, or with `getDataWithWarning`, which flags rows without a positive amount
 * and scrolls to the first of them.
 */
package ru.melrero.main.posts.createPost.selectPostType

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import common.library.android.getSupportColor
import common.library.android.widget.gone
import common.library.android.widget.isGoneVisible
import common.library.android.widget.visible
import common.library.core.collection.create
import common.library.core.collection.nullIfEmpty
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import ru.melrero.R
import ru.melrero.databinding.LayoutItemSelectPostRecycleUnitBinding
import ru.melrero.domain.profile.posts.post.RecycleItem
import ru.melrero.domain.profile.posts.postType.PostRecycleType
import common.library.android.R as CoreR

class SelectPostRecycleUnitAdapter(
    private var list: PersistentList<RecycleUnitItem>
) : RecyclerView.Adapter<SelectPostRecycleUnitAdapter.ViewHolder>() {

    /**
     * Uses default settings, so an emission made while nothing is collecting is not kept.
     */
    private val _onRecycleTypeClick = MutableSharedFlow<RecycleUnitItem>()
    val onRecycleTypeClick: SharedFlow<RecycleUnitItem> = _onRecycleTypeClick

    /**
     * True while any row holds a non-null typed amount; written by the amount watcher and by
     * `updateAmountEnteredState`.
     */
    private val _amountEnteredState = MutableStateFlow(false)
    val amountEnteredState: StateFlow<Boolean> get() = _amountEnteredState

    /**
     * A null `selectedUnit` means the first unit of `recycleType`. `typedAmount` is a var so the
     * row's watcher can update the instance stored in `list`. A null `hasWarning` leaves the
     * warning views untouched on bind. `anchor` is only filled in on emitted click events.
     */
    data class RecycleUnitItem(
        val recycleType: PostRecycleType,
        val isOpened: Boolean,
        val selectedUnit: String?,
        var typedAmount: Double?,
        val hasWarning: Boolean?,
        val anchor: View?
    )

    /**
     * First clears every active warning, with one change notification per row. It then appends the
     * row unless its type is already listed, so a duplicate type only clears warnings.
     */
    fun addUnit(item: PostRecycleType, selectedUnit: String?, amount: Double?) {
        list.forEachIndexed { index, unitItem ->
            if (unitItem.hasWarning == true) {
                // The loop keeps walking the persistent list it started with, and indices still
                // line up because entries are only replaced by copies.
                list = list.toMutableList().also {
                    it[index] = it[index].copy(hasWarning = false)
                }.toPersistentList()
                notifyItemChanged(index)
            }
        }
        val types = list.map { it.recycleType }
        if (!types.contains(item)) {
            list = list.add(RecycleUnitItem(item, false, selectedUnit, amount, null, null))
            notifyItemInserted(list.size - 1)
        }
    }

    /**
     * Does nothing when the type is absent; otherwise removes that row and notifies at its index
     * in the list as it was before removal.
     */
    fun removeUnit(item: PostRecycleType) {
        val resItem = list.firstOrNull { it.recycleType == item }
        resItem?.let {
            val oldList = list
            list = list.remove(resItem)
            val types = oldList.map { it.recycleType }
            notifyItemRemoved(types.indexOf(item))
        }
    }

    /**
     * Flips `isOpened`, and the rebind turns the arrow to 180 or 0 degrees.
     */
    fun changeUnitArrowRotation(item: PostRecycleType) {
        val index = list.map { it.recycleType }.indexOfFirst { it == item }
        if (index != -1) {
            val newItem = list[index].copy(isOpened = !list[index].isOpened)
            list = list.toMutableList().also {
                it[index] = newItem
            }.toPersistentList()
            notifyItemChanged(index)
        }
    }

    fun changeUnit(item: PostRecycleType, newUnit: String) {
        val index = list.map { it.recycleType }.indexOfFirst { it == item }
        if (index != -1) {
            // The amount is cleared because it was typed for the old unit; the rebind empties the
            // field.
            val newItem = list[index].copy(selectedUnit = newUnit, typedAmount = null)
            list = list.toMutableList().also {
                it[index] = newItem
            }.toPersistentList()
            notifyItemChanged(index)
        }
    }

    /**
     * Marks every row whose amount is null or not positive and returns null if there was any,
     * otherwise returns all rows as `RecycleItem`s. Example: amounts [2.0, null, 0.0] give
     * warnings on rows 1 and 2, a scroll to row 1, and null.
     */
    fun getDataWithWarning(attachedRecycler: RecyclerView, scroll: NestedScrollView): PersistentSet<RecycleItem>? {
        val positionList = arrayListOf<Int>()
        val newList = list.toMutableList()
        list.forEachIndexed { i, it ->
            newList[i] = if (it.typedAmount == null || it.typedAmount!! <= 0) {
                positionList.add(i)
                it.copy(hasWarning = true)
            } else {
                it.copy(hasWarning = false)
            }
        }
        list = newList.toPersistentList()
        if (positionList.isNotEmpty()) {
            // A full rebind applies both newly set and cleared warnings across all rows.
            notifyDataSetChanged()

            // Scroll to the first item that has a warning
            attachedRecycler.post {
                // Posting waits for the relayout so the holder exists; if the row is not laid out,
                // the holder is null and no scroll happens.
                val viewWithWarning =  attachedRecycler.findViewHolderForAdapterPosition(positionList.first())?.itemView
                val scrollViewY = viewWithWarning?.let { view ->
                    IntArray(2).also { view.getLocationOnScreen(it) }[1]
                }
                scrollViewY?.let {
                    // Keeps 300 px above the warned row. Row at screen y 1200 with the scroll view
                    // at screen y 100 and already scrolled by 200 scrolls to 1000.
                    val scrollScreenY = IntArray(2).also { scroll.getLocationOnScreen(it) }[1]
                    val offset = scrollViewY - scrollScreenY + scroll.scrollY - 300
                    scroll.smoothScrollTo(0, offset)
                }
            }
            return null
        }
        var res: PersistentList<RecycleItem> = list.create()
        list.forEach {
            res = res.add(
                RecycleItem(
                    id = it.recycleType.identity,
                    name = it.recycleType.title,
                    amount = it.typedAmount ?: 1.0,
                    unit = it.selectedUnit ?: it.recycleType.units.first()
                )
            )
        }
        // Converting to a set merges `RecycleItem`s that are equal.
        return res.toPersistentSet()
    }

    /**
     * Skips rows with no typed amount but keeps zero or negative ones, and sets no warnings.
     */
    fun getData(): PersistentSet<RecycleItem> {
        return list.mapNotNull { recycleUnitItem ->
            recycleUnitItem.typedAmount?.let {
                RecycleItem(
                    id = recycleUnitItem.recycleType.identity,
                    name = recycleUnitItem.recycleType.title,
                    amount = it,
                    unit = recycleUnitItem.selectedUnit ?: recycleUnitItem.recycleType.units.first()
                )
            }
        }.toPersistentSet()
    }

    /**
     * False for an empty list or when every amount is null.
     */
    fun isAmountEntered(): Boolean = list.nullIfEmpty()?.any { it.typedAmount != null } ?: false

    /**
     * For callers after list changes, since the watcher only refreshes the flag while the user
     * types.
     */
    fun updateAmountEnteredState() {
        _amountEnteredState.value = isAmountEntered()
    }

    /**
     * Inner so the watcher can reach the adapter's state flow and `isAmountEntered`.
     */
    inner class ViewHolder(
        val binding: LayoutItemSelectPostRecycleUnitBinding,
        val onRecycleTypeClick: MutableSharedFlow<RecycleUnitItem>
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Kept so a recycled holder can detach the previous row's watcher, which would otherwise
         * keep writing into that earlier item.
         */
        private var amountWatcher: TextWatcher? = null

        fun bind(item: RecycleUnitItem, position: Int) {
            binding.apply {
                val adapter = this@SelectPostRecycleUnitAdapter
                title.text = item.recycleType.title

                val selectedUnit = item.selectedUnit ?: item.recycleType.units.first()
                unitText.text = selectedUnit

                // Rows in the unit "шт" take whole numbers only, matching the watcher's trimming.
                if (selectedUnit.lowercase() == "шт") amountText.hint = "0"
                else amountText.hint = "0.0"

                // The arrow shows only when the type offers more than one unit.
                unitArrow.isGoneVisible = item.recycleType.units.size > 1

                if (item.isOpened) binding.unitArrow.rotation = 180f
                else binding.unitArrow.rotation = 0f

                unitArrow.setOnClickListener {
                    // Each tap emits from a new main-thread scope, with the tapped arrow as anchor
                    // for whatever the collector opens.
                    CoroutineScope(Dispatchers.Main).launch {
                        onRecycleTypeClick.emit(
                            RecycleUnitItem(
                                recycleType = item.recycleType,
                                isOpened = false,
                                selectedUnit = selectedUnit,
                                typedAmount = item.typedAmount,
                                hasWarning = null,
                                anchor = it
                            )
                        )
                    }
                }
                // Removing the watcher before `setText` keeps the programmatic fill from being
                // handled as user input.
                amountWatcher?.let { amountText.removeTextChangedListener(it) }
                item.typedAmount?.let {
                    amountText.setText(it.toString())
                } ?: run {
                    amountText.setText(null)
                }
                amountWatcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }
                    // For "шт" the point and everything after it are cut off, so "12.5" becomes
                    // "12". Other units keep one decimal: in "3.25", 4 - 1 = 3 > 2, so it becomes
                    // "3.2". The `setText` call runs the watcher again on the shortened text, and
                    // the cursor is moved to the end.
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        val value = s.toString()
                        val unit = unitText.text.toString().lowercase()
                        when {
                            (unit == "шт" && value.contains(".")) -> {
                                amountText.setText(value.substring(0, value.indexOf(".")))
                                amountText.setSelection(amountText.text?.length ?: 0)
                            }
                            (value.contains(".")) && (value.length - value.indexOf(".") > 2) -> {
                                amountText.setText(value.substring(0, value.indexOf(".") + 2))
                                amountText.setSelection(amountText.text?.length ?: 0)
                            }
                            else -> {

                            }
                        }
                    }
                    override fun afterTextChanged(s: Editable?) {
                        val value = s.toString()
                        // Text with two or more decimals is skipped; the shortened text from
                        // `onTextChanged` is stored by its own callback.
                        if (value.contains(".") && value.split(".")[1].length > 1) return
                        // Empty or unparsable text stores null. The write lands in the item
                        // instance held by `list`, so `getData` sees it without a notify.
                        item.typedAmount = value.toDoubleOrNull()

                        // Typing hides the warning visuals at once but leaves `hasWarning` as it
                        // was.
                        amountWarning.gone()
                        amount.strokeColor = binding.root.context.getSupportColor(CoreR.color.transparent)
                        adapter._amountEnteredState.value = adapter.isAmountEntered()
                    }
                }.also { amountText.addTextChangedListener(it) }
                // When `hasWarning` is null, both branches are skipped and the views keep whatever
                // state they last had.
                if (item.hasWarning == true) {
                    amountWarning.visible()
                    amount.strokeColor = binding.root.context.getSupportColor(R.color.color_accent_variant)
                } else if (item.hasWarning == false) {
                    amountWarning.gone()
                    amount.strokeColor = binding.root.context.getSupportColor(CoreR.color.transparent)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            LayoutItemSelectPostRecycleUnitBinding.inflate(inflater, parent, false)
        // Every holder emits into the adapter's one private flow.
        return ViewHolder(binding, _onRecycleTypeClick)
    }

    override fun getItemCount(): Int = list.size

    /**
     * Passes the stored instance itself, not a copy, so the watcher's writes reach `list`.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val unit = list[position]
        holder.bind(unit, position)
    }
}
