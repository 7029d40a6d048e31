/*
 * Shows categories as a list of checkable rows and reports taps on them. The ListAdapter diffs
 * CategoryItem lists in two steps: items with the same category count as the same row, and the row
 * is redrawn only when the category or its checked flag differs. A tap emits the item on the
 * shared flow that onItemClick exposes and calls the listener passed to setOnCategoryListener.
 * Binding derives the title colour, icon, background tint and left padding from the checked flag
 * and from whether the category has icon URIs.
 */
package ru.melrero.categories_selector

import android.content.res.ColorStateList
import android.content.res.Resources
import android.net.Uri
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import common.library.android.widget.gone
import common.library.android.widget.visible
import common.library.android.widget.scope
import common.library.android.widget.recycler_view.ItemCallbacks
import common.library.core.EqualityComparable
import common.library.core.EqualityComparators
import common.library.core.EqualityContentComparable
import java.util.Objects
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.melrero.R
import ru.melrero.databinding.LayoutItemCategoriesBinding
import ru.melrero.domain.Category
import ru.melrero.images

class CategoriesAdapter :
    ListAdapter<CategoriesAdapter.CategoryItem, CategoriesAdapter.ViewHolder>(ItemCallbacks.of(EqualityComparators.natural(), EqualityComparators.content())) {

    /**
     * Until setOnCategoryListener is called, taps reach only the flow.
     */
    private var listener: OnCategoryClickHandler? = null
    /**
     * Created with no replay or buffer, so an emission with no active collector is lost.
     */
    private val _onItemClick = MutableSharedFlow<CategoryItem>()

    val onItemClick: Flow<CategoryItem>
        get() = _onItemClick

    internal fun setOnCategoryListener(listener: OnCategoryClickHandler) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutItemCategoriesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Every holder gets the same flow, so one collector on onItemClick sees taps from all
        // rows.
        return ViewHolder(binding, _onItemClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }


    /**
     * Declared inner so the click handler can read the adapter's current listener.
     */
    inner class ViewHolder(private val binding: LayoutItemCategoriesBinding, val onClick: MutableSharedFlow<CategoryItem>) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Captured once when the holder is created, so a recycled row can get back its layout
         * padding after the 12dp shift used for rows without icons.
         */
        private val initialPaddingLeft = binding.container.paddingLeft

        fun bind(item: CategoryItem){
            // The click listener is replaced on every bind, so a tap always reports the item
            // currently bound, not one from an earlier position.
            itemView.setOnClickListener{
                // When scope is null, nothing is emitted, but the listener below is still called.
                binding.scope?.launch {
                    onClick.emit(item)
                }
                listener?.onCategoryClicked(item.category)
            }

            binding.title.text = item.category.title
            binding.title.setTextColor(
                when (item.isChecked) {
                    true -> item.category.color.toInt()
                    false -> ContextCompat.getColor(itemView.context, R.color.color_black)
                }
            )


            // The "all" row is matched by equality with restoreAllCategory() and uses a bundled
            // drawable instead of loading a URI.
            if(item.category == Category.restoreAllCategory()){
                binding.icon.setImageResource(R.drawable.ic_all_categories)
            }else{
                itemView.images
                    .load(when (item.isChecked) {
                        true -> item.category.icon
                        false -> item.category.iconGray
                    })
                    .into(binding.icon)


            }

            binding.root.backgroundTintList = when (item.isChecked) {
                // The checked tint is the category colour with its alpha set to 25, so the row
                // shows a faint wash of that colour.
                true -> ColorStateList.valueOf(item.category.color.withAlpha(25u).toInt())
                false -> ColorStateList.valueOf(itemView.context.getColor(R.color.color_shade))
            }


            // Categories without icons (except "all") hide the icon and shift the text
            if((item.category.iconGray == Uri.EMPTY || item.category.icon == Uri.EMPTY) &&
                item.category != Category.restoreAllCategory()
            ){
                binding.icon.gone()

                binding.container.updatePadding(left = 12.toDp())
            } else {
                binding.icon.visible()

                binding.container.updatePadding(left = initialPaddingLeft)
            }

        }

        /**
         * Uses the system display metrics, not the view's context, and truncates the result: 12dp
         * at density 2.625 gives 31.5, stored as 31 px.
         */
        private fun Number.toDp() = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this.toFloat(),
            Resources.getSystem().displayMetrics)
            .toInt()

    }

    /**
     * equals and hashCode compare only category, so two items that differ only in isChecked are
     * equal; only contentEqualTo tells them apart.
     */
    data class CategoryItem(val category: Category, val isChecked: Boolean) : EqualityComparable<CategoryItem?>, EqualityContentComparable<CategoryItem?> {

        override fun equalTo(other: CategoryItem?): Boolean {
            if(other == null) return false
            return category == other.category
        }

        override fun equals(other: Any?): Boolean {
           if(other !is CategoryItem) return false
           return equalTo(other)
        }

        override fun hashCode(): Int {
            return category.hashCode()
        }

        override fun contentEqualTo(other: CategoryItem?): Boolean {
            if(other == null) return false
            return category == other.category && isChecked == other.isChecked
        }

        override fun contentHashCode(): Int {
            return Objects.hash(category, isChecked)
        }
    }

}
