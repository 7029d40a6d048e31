/*
 * Shows a vertical list of trophy groups, where each row has a title, an "N из M" counter and a
 * nested horizontal list of trophies. A click on an inner card goes from the inner adapter's
 * delegate call, through the row's view holder, into a shared flow exposed as onCardClick.
 * Horizontal scroll positions are stored per group id. saveAllScrollStates must be called to
 * capture them from the visible rows, and onBindViewHolder passes the stored state back when a row
 * is bound. All rows share one recycled view pool for inner items.
 */
package ru.melrero.main.profile.achievements.adapter

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import common.library.android.dimension.dp
import common.library.android.widget.scope
import common.library.android.widget.recycler_view.ItemCallbacks
import common.library.android.widget.recycler_view.addSpacingItemDecoration
import common.library.core.EqualityComparable
import common.library.core.EqualityComparators
import common.library.core.EqualityContentComparable
import java.util.Objects
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import ru.melrero.databinding.LayoutItemTrophyWrapperBinding

/**
 * Адаптер групп трофеев: каждая строка содержит заголовок, счетчик
 * полученных трофеев и горизонтальный список трофеев.
 */
class AllTrophiesAdapter :
    ListAdapter<AllTrophiesAdapter.Trophy, AllTrophiesAdapter.ViewHolder>(
        ItemCallbacks.of(EqualityComparators.natural(), EqualityComparators.content())
    ) {

    /**
     * Built with default settings, so nothing is replayed: a click emitted while no one collects
     * onCardClick is lost.
     */
    private val _onCardClick = MutableSharedFlow<TrophiesExpandedAdapter.Trophy>()
    val onCardClick: Flow<TrophiesExpandedAdapter.Trophy> get() = _onCardClick

    /**
     * Keyed by Item.id rather than position, so a saved scroll state follows its group when rows
     * move.
     */
    private val scrollStates = mutableMapOf<Long, Parcelable?>()
    /**
     * One pool is shared by every row's inner RecyclerView, so inner item views can be reused
     * across rows.
     */
    private val viewPool = RecyclerView.RecycledViewPool()

    /**
     * Элемент внешнего списка, оборачивающий группу трофеев.
     */
    @Parcelize
    data class Trophy(
        val item: Item
    ) : EqualityComparable<Trophy?>, EqualityContentComparable<Trophy?>, Parcelable {
        // Identity compares the whole Item under data-class equality, the same as content
        // equality. Two wrappers match only when id, title and trophy list are all equal.
        override fun equalTo(other: Trophy?): Boolean {
            if (other == null) return false
            return item == other.item
        }

        override fun contentEqualTo(other: Trophy?): Boolean {
            if (other == null) return false
            return item == other.item
        }

        // Hashes the same field that contentEqualTo compares, so equal content gives equal hashes.
        override fun contentHashCode(): Int = Objects.hash(item)
    }

    /**
     * ViewHolder группы трофеев с вложенным горизонтальным RecyclerView.
     */
    class ViewHolder(
        private val binding: LayoutItemTrophyWrapperBinding,
        private val onClick: MutableSharedFlow<TrophiesExpandedAdapter.Trophy>,
        viewPool: RecyclerView.RecycledViewPool
    ) : RecyclerView.ViewHolder(binding.root), TrophiesExpandedAdapterDelegate {

        private val innerAdapter = TrophiesExpandedAdapter()
        private val layoutManager = LinearLayoutManager(
            binding.root.context,
            RecyclerView.HORIZONTAL,
            false
        )

        /**
         * Registering this holder as the delegate is what routes inner card clicks to
         * onTrophyClicked.
         */
        init {
            innerAdapter.attachDelegate(this)
            binding.itemTrophyWrapperTrophies.apply {
                setRecycledViewPool(viewPool)
                layoutManager = this@ViewHolder.layoutManager
                adapter = innerAdapter
                addSpacingItemDecoration {
                    horizontalSpacing(8.dp)
                }
            }
        }

        /**
         * The counter counts only trophies whose progress is exactly 100. For example, progresses
         * 100, 40 and 100 give "2 из 3". The scroll state is applied right away and again in the
         * commit callback, because submitList applies its diff later.
         */
        fun bind(item: Trophy, scrollState: Parcelable?) {
            binding.itemTrophyWrapperTitle.text = item.item.title
            binding.itemTrophyWrapperCounter.text = buildString {
                append(item.item.trophies.count { it.item.progress == 100 })
                append(" из ")
                append(item.item.trophies.size)
            }
            innerAdapter.submitList(item.item.trophies) {
                layoutManager.apply {
                    if (scrollState != null) {
                        onRestoreInstanceState(scrollState)
                    } else {
                        scrollToPosition(0)
                    }
                }
            }
            if (scrollState != null) {
                layoutManager.onRestoreInstanceState(scrollState)
            } else {
                layoutManager.scrollToPosition(0)
            }
        }

        /**
         * Called by saveAllScrollStates on each visible row.
         */
        fun getScrollState(): Parcelable? {
            return layoutManager.onSaveInstanceState()
        }

        override fun onTrophyClicked(trophy: TrophiesExpandedAdapter.Trophy) {
            // With no scope on the binding, the click is silently dropped.
            val scope = binding.scope ?: return
            scope.launch {
                onClick.emit(trophy)
            }
        }
    }

    /**
     * Данные группы трофеев: идентификатор, заголовок и список трофеев.
     */
    @Parcelize
    data class Item(
        val id: Long,
        val title: String,
        val trophies: List<TrophiesExpandedAdapter.Trophy>
    ) : Parcelable

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutItemTrophyWrapperBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            _onCardClick,
            viewPool
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // The state is null for a group that was never saved, and bind then scrolls to the start.
        holder.bind(item, scrollStates[item.item.id])
    }

    /**
     * Only attached children are visited, so rows already scrolled off screen keep whatever state
     * was stored earlier.
     */
    fun saveAllScrollStates(recyclerView: RecyclerView) {
        for (i in 0..<recyclerView.childCount) {
            val viewHolder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i)) as? ViewHolder
            viewHolder ?: continue

            // Проверяем, что ViewHolder все еще привязан к корректной позиции
            if (viewHolder.bindingAdapterPosition == RecyclerView.NO_POSITION ||
                viewHolder.bindingAdapterPosition >= currentList.size
            ) {
                // Skips holders that are being removed or whose position lies beyond the current
                // list, which can happen while an update is pending.
                continue
            }

            val trophy = getItem(viewHolder.bindingAdapterPosition)
            scrollStates[trophy.item.id] = viewHolder.getScrollState()
        }
    }
}
