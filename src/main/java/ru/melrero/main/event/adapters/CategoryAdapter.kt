/*
 * Shows domain categories as colored rows and reports taps through a shared flow. submitData
 * replaces the list and redraws every row. Each holder receives the adapter's single flow. On a
 * tap, the holder converts its category to a CategoriesAdapter.Category and emits it, so
 * onItemClick collectors see taps from all rows.
 */
package ru.melrero.main.event.adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import common.library.android.widget.scope
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.melrero.core.categories.CategoriesAdapter
import ru.melrero.databinding.LayoutItemEventCategoryBinding
import ru.melrero.domain.Category
import ru.melrero.images

class CategoryAdapter : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    /**
     * With no replay or buffer, emit waits until current collectors take the value, and a tap made
     * while nothing collects is lost.
     */
    private val _onItemClick =
        MutableSharedFlow<CategoriesAdapter.Category>()
    val onItemClick: Flow<CategoriesAdapter.Category> = _onItemClick

    private var list: PersistentList<Category> = persistentListOf()

    /**
     * Replaces the whole list and redraws every row without comparing it to the previous one.
     */
    fun submitData(data: PersistentList<Category>) {
        list = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = LayoutItemEventCategoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return CategoryViewHolder(binding, onItemClick = _onItemClick)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(list[position])
    }

    class CategoryViewHolder(
        private val binding: LayoutItemEventCategoryBinding,
        val onItemClick: MutableSharedFlow<CategoriesAdapter.Category>,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(category: Category) = with(binding) {
            eventsCategoryText.text = category.title

            // The same color, as an Int, tints both the label text and the container background.
            eventsCategoryText.setTextColor(category.color.toInt())
            binding.eventCategoryContainer.backgroundTintList = ColorStateList.valueOf(category.color.toInt())
            images.load(category.icon).into(eventsCategoryIcon)

            root.setOnClickListener {
                // emit suspends, so it runs in the scope tied to the binding, and a null scope
                // means the tap emits nothing.
                binding.scope?.launch {
                    // The id is unwrapped and widened to Long, while title, icon and color pass
                    // through as they are.
                    onItemClick.emit(
                        CategoriesAdapter.Category(
                            CategoriesAdapter.Item(
                                id = category.id.unwrap().toLong(),
                                title = category.title,
                                icon = category.icon,
                                color = category.color,
                            )
                        )
                    )
                }

            }
        }
    }
}
