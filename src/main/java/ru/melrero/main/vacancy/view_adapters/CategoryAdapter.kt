/*
 * Shows vacancy categories in a RecyclerView, each row colored with its category's own color.
 * Callers hand a whole list to submitData, which replaces the stored list and redraws every row.
 * onBindViewHolder then reads that list by position and passes each category to its holder's bind.
 */
package ru.melrero.main.vacancy.view_adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import ru.melrero.databinding.LayoutItemVacancyCategoryBinding
import ru.melrero.domain.Category
import ru.melrero.images

class CategoryAdapter : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {
    /**
     * Starts empty, so the adapter shows zero rows until submitData is called.
     */
    private var list: PersistentList<Category> = persistentListOf()

    fun submitData(data: PersistentList<Category>) {
        list = data
        // No diffing is done, so every visible row is rebound after each submission.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder =
        CategoryViewHolder(
            LayoutItemVacancyCategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(list[position])
    }

    class CategoryViewHolder(private val binding: LayoutItemVacancyCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(category: Category) {
            with(binding) {
                vacancyCategoryText.apply {
                    text = category.title
                    setTextColor(category.color.toInt())
                }
                // The same category color also tints the container, so the text and its background
                // share one hue.
                vacancyCategoryContainer.backgroundTintList =
                    ColorStateList.valueOf(category.color.toInt())
                this@CategoryViewHolder.images.load(category.icon).into(vacancyCategoryIcon)
            }
        }
    }
}
