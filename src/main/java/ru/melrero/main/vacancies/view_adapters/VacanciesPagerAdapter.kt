/*
 * Binds pages of Vacancy items into RecyclerView cards and reports which card was tapped as a flow
 * of vacancy ids. The paging base class diffs items with the two comparators given to
 * ItemCallbacks. onCreateViewHolder hands every holder the one shared click flow. Each bind fills
 * the card's views from the item and installs a click listener that emits the item's id in a
 * coroutine on the binding's scope.
 */
package ru.melrero.main.vacancies.view_adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import common.library.android.widget.recycler_view.ItemCallbacks
import common.library.android.widget.scope
import common.library.android.widget.isGoneVisible
import common.library.core.EqualityComparators
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.melrero.databinding.LayoutItemVacancieBinding
import ru.melrero.domain.Vacancy
import ru.melrero.domain.VacancyId
import ru.melrero.core.format.DisplayFormat
import ru.melrero.images
import ru.melrero.main.vacancy.view_adapters.RequirementsAdapter

class VacanciesPagerAdapter(
    private val displayFormat: DisplayFormat,
) : PagingDataAdapter<Vacancy, VacanciesPagerAdapter.ViewHolder>(
    diffCallback = ItemCallbacks.of(
        idComparator = EqualityComparators.natural(),
        contentComparator = EqualityComparators.content(),
    )
) {

    /**
     * With no replay or buffer, a click emitted while nothing collects onClick is dropped, and
     * emit otherwise suspends until every collector has received it.
     */
    private val _onClick: MutableSharedFlow<VacancyId> = MutableSharedFlow()
    val onClick: Flow<VacancyId> = _onClick

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Reading an item through getItem also lets the paging library know which position is
        // being accessed.
        holder.bind(getItem(position)!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutItemVacancieBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        // Every holder gets the same flow, so a collector of onClick sees clicks from all rows.
        return ViewHolder(
            binding = binding,
            displayFormat = displayFormat,
            onClick = _onClick,
        )
    }

    class ViewHolder(
        private val binding: LayoutItemVacancieBinding,
        private val displayFormat: DisplayFormat,
        private val onClick: MutableSharedFlow<VacancyId>,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Vacancy) {
            binding.apply {
                // The listener is replaced on each bind, so a recycled holder emits the id of the
                // item it now shows.
                root.setOnClickListener {
                    // When scope is null the launch is skipped and the click emits nothing.
                    binding.scope?.launch {
                        onClick.emit(item.identity)
                    }
                }

                vacancyItemTitle.text = item.title

                vacancyItemFirstCategory.isGoneVisible = item.categories.isNotEmpty()
                // With no categories the hidden label keeps whatever text it had before.
                item.categories.firstOrNull()?.let {
                    vacancyItemCategoryText.apply {
                        text = it.title
                        setTextColor(it.color.toInt())
                    }
                }

                vacancyItemFirstCategory.images.load(item.categories.firstOrNull()?.icon).into(this.vacancyItemCategoryIcon)
                item.categories.firstOrNull()?.color?.let {
                    vacancyItemFirstCategory.backgroundTintList = ColorStateList.valueOf(it.toInt())
                }

                // The badge counts the categories after the first one, e.g. four categories show
                // 3, and is visible from two categories up.
                vacancyItemCategoryCount.isGoneVisible = item.categories.size > 1
                // With no categories this formats -1, but the badge is hidden in that case.
                vacancyItemCategoryCount.text = displayFormat.counterFormatter().format(item.categories.size - 1)

                vacancyItemPeriod.text = displayFormat.dateAndTimeIntervalFormatter().format(item.period)

                vacancyItemIsVacancy.isGoneVisible = item.participant

                vacancyItemAddressIcon.isGoneVisible = item.address != null
                vacancyItemAddress.text = item.address?.title
                vacancyItemAddress.isGoneVisible = item.address != null

                // A recycled row reuses its existing RequirementsAdapter. Only the preview
                // requirements are shown, while visibility depends on the full list.
                val adapter = vacancyItemRequirements.adapter as? RequirementsAdapter ?: RequirementsAdapter()
                adapter.submitData(item.previewRequirements)

                vacancyItemRequirements.isGoneVisible = item.requirements.isNotEmpty()
                // Rows without requirements drop the adapter instead of keeping it attached.
                vacancyItemRequirements.adapter = if (item.requirements.isNotEmpty()) {
                    adapter
                } else {
                    null
                }
            }
        }
    }
}
