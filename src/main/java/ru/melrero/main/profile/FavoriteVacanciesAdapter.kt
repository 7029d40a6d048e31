/*
 * Shows favorite vacancies in a RecyclerView and turns row taps and delete taps into flows of
 * vacancy ids. The adapter gives every ViewHolder the same two shared flows, so all rows emit into
 * the streams that callers read through onItemClick and onRemoveClick. Binding fills the title,
 * first category, extra-category count, period and address from a Vacancy. DiffUtils matches rows
 * by id and redraws a row when the whole value differs.
 */
package ru.melrero.main.profile

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import common.library.android.widget.scope
import common.library.android.widget.isGoneVisible
import common.library.android.widget.setTextColor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.melrero.core.format.DisplayFormat
import ru.melrero.databinding.LayoutItemVacancyFavoriteBinding
import ru.melrero.domain.VacancyId
import ru.melrero.domain.common.vacancy.Vacancy
import ru.melrero.images

class FavoriteVacanciesAdapter(
    private val displayFormat: DisplayFormat
) : ListAdapter<Vacancy, FavoriteVacanciesAdapter.ViewHolder>(DiffUtils()) {

    /**
     * With default settings there is no replay or buffer, so a tap emitted while nothing collects
     * is dropped.
     */
    private val _onItemClick = MutableSharedFlow<VacancyId>()
    private val _onRemoveClick = MutableSharedFlow<VacancyId>()

    val onRemoveClick: Flow<VacancyId>
        get() = _onRemoveClick

    val onItemClick: Flow<VacancyId>
        get() = _onItemClick

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutItemVacancyFavoriteBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding, displayFormat, _onItemClick, _onRemoveClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val current = getItem(position)
        holder.bind(current)
    }

    class ViewHolder(
        private val binding: LayoutItemVacancyFavoriteBinding,
        private val displayFormat: DisplayFormat,
        val onClick: MutableSharedFlow<VacancyId>,
        val onRemoveClick: MutableSharedFlow<VacancyId>
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Vacancy) {
            // Listeners are set again on every bind so that a recycled holder emits the id of its
            // current item, not a previous one.
            binding.root.setOnClickListener {
                // When binding.scope is null, the tap is ignored and nothing is emitted.
                binding.scope?.launch { onClick.emit(item.id) }
            }
            binding.favoritesVacancyItemDelete.setOnClickListener {
                binding.scope?.launch { onRemoveClick.emit(item.id) }
            }
            binding.favoritesVacancyItemTitle.setText(item.title)
            binding.favoritesVacancyItemCategoryContainer.isGoneVisible = item.categories.isNotEmpty()
            // Only the first category is shown; with no categories the container is hidden and its
            // old contents stay in place.
            item.categories.firstOrNull()?.let { category ->
                binding.favoritesVacancyItemCategoryText.text = category.title
                binding.favoritesVacancyItemCategoryText.setTextColor(category.color)
                binding.favoritesVacancyItemCategoryContainer.backgroundTintList =
                    ColorStateList.valueOf(category.color.toInt())
                val imageLoader = images.load(category.icon)
                imageLoader.into(binding.favoritesVacancyItemCategoryIcon)
            }
            binding.favoritesVacancyItemCategoryCount.apply {
                isGoneVisible = item.categories.size > 1
                // Counts the categories beyond the first. For example, 3 categories show 2, while
                // 1 category formats 0 and is hidden.
                text = displayFormat.counterFormatter().format(item.categories.size - 1)
            }
            // The vacancy period is converted to local date-times and shown as one formatted
            // interval.
            binding.favoritesVacancyItemPeriod.setText(
                displayFormat.dateAndTimeIntervalFormatter().format(
                    item.period.start.toLocalDateTime()
                            .rangeTo(item.period.endInclusive.toLocalDateTime())
                )
            )
            binding.favoritesVacancyItemAddress.apply {
                // A null address clears the text and hides both the field and its icon.
                setText(item.address?.title)
                isGoneVisible = item.address != null
            }
            binding.favoritesVacancyItemAddressIcon.isGoneVisible = item.address != null
        }
    }

    private class DiffUtils : DiffUtil.ItemCallback<Vacancy>() {
        override fun areItemsTheSame(oldItem: Vacancy, newItem: Vacancy): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Vacancy, newItem: Vacancy): Boolean {
            // Relies on Vacancy's equals, so any differing field counts as changed content and
            // leads to a rebind.
            return oldItem == newItem
        }

    }
}
