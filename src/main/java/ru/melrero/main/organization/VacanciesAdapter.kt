/*
 * Shows an organization's vacancies in a RecyclerView, followed by a trailing placeholder row that
 * leads to the full list of vacancies. Rows are modelled by the sealed Item type. Each item's
 * subclass picks a ViewType whose ordinal is the RecyclerView view type, and onCreateViewHolder
 * turns that ordinal back into the matching holder. Holders do not handle clicks themselves: they
 * emit into the adapter's shared flows, launched in the binding's scope. Those flows are exposed
 * read-only as onItemClick and onAllVacanciesClick.
 */
package ru.melrero.main.organization

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import common.library.android.widget.scope
import common.library.android.widget.recycler_view.ItemCallbacks
import common.library.android.widget.recycler_view.context
import common.library.android.widget.isGoneVisible
import common.library.android.widget.setTextColor
import common.library.core.EqualityComparable
import common.library.core.EqualityComparators
import common.library.core.EqualityContentComparable
import common.library.core.contract.ContractException
import common.library.core.enumValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.melrero.R
import ru.melrero.core.format.DisplayFormat
import ru.melrero.databinding.LayoutItemHomeLastEventBinding
import ru.melrero.databinding.LayoutItemOrganizationVacancyBinding
import ru.melrero.domain.common.vacancy.Vacancy
import ru.melrero.images

class VacanciesAdapter(private val displayFormat: DisplayFormat) :
    ListAdapter<VacanciesAdapter.Item, VacanciesAdapter.ViewHolder>(
        ItemCallbacks.of(
            EqualityComparators.natural(),
            EqualityComparators.content()
        )
    ) {
    /**
     * Both flows use the default MutableSharedFlow settings, with no replay and no buffer. A click
     * emitted while nothing collects is dropped, and a click seen by a slow collector suspends its
     * launched coroutine.
     */
    private val _onItemClick = MutableSharedFlow<Vacancy>()
    private val _onAllVacanciesClick = MutableSharedFlow<Unit>()

    /**
     * Exposed as Flow so callers can only collect; only the view holders receive the mutable
     * flows.
     */
    val onItemClick: Flow<Vacancy>
        get() = _onItemClick

    val onAllVacanciesClick: Flow<Unit>
        get() = _onAllVacanciesClick

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // viewType is the ordinal returned by getItemViewType(position) and is converted back
        // here. For example, ordinal 1 yields LastItemPlaceholder, so both directions depend on
        // ViewType's declaration order.
        return when (ViewType::class.enumValue(viewType)) {
            ViewType.LastItemPlaceholder -> ViewHolder.LastVacancyPlaceholder(
                LayoutItemHomeLastEventBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                _onAllVacanciesClick
            )
            ViewType.Vacancy -> ViewHolder.Vacancy(
                LayoutItemOrganizationVacancyBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                displayFormat,
                _onItemClick
            )
        }

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The casts hold because a holder's type was chosen from the item at that same position.
        when (holder) {
            is ViewHolder.Vacancy -> holder.bind(getItem(position) as Item.VacancyItem)
            is ViewHolder.LastVacancyPlaceholder -> holder.bind(getItem(position) as Item.LastPlaceholder)
        }
    }

    private fun getItemViewType(item: Item?): ViewType = when (item) {
        is Item.VacancyItem -> ViewType.Vacancy
        is Item.LastPlaceholder -> ViewType.LastItemPlaceholder
        // A null item has no view type and is rejected with a ContractException.
        null -> throw ContractException("Unsupported view type")
    }

    override fun getItemViewType(position: Int): Int {
        return getItemViewType(getItem(position)).ordinal
    }

    /**
     * Ordinals serve as RecyclerView view types, so reordering these entries changes the numbers
     * in use.
     */
    enum class ViewType {
        Vacancy,
        LastItemPlaceholder
    }

    sealed class Item : EqualityComparable<Item>, EqualityContentComparable<Item> {
        /**
         * equalTo and contentEqualTo both compare the whole vacancy, so for this type the identity
         * and content checks never disagree.
         */
        data class VacancyItem(val vacancy: Vacancy) : Item() {
            override fun equalTo(other: Item): Boolean {
                if (other !is VacancyItem) return false
                return vacancy == other.vacancy
            }

            /**
             * Replaces data-class equality with equalTo, and hashCode below matches it by hashing
             * only the vacancy.
             */
            override fun equals(other: Any?): Boolean {
                if (other !is VacancyItem) return false
                return equalTo(other)
            }

            override fun hashCode(): Int = vacancy.hashCode()

            override fun contentEqualTo(other: Item): Boolean {
                if (other !is VacancyItem) return false
                return vacancy == other.vacancy
            }

            override fun contentHashCode(): Int = vacancy.hashCode()
        }

        /**
         * Identified solely by vacanciesCount, so a changed count counts as a different item.
         */
        data class LastPlaceholder(val vacanciesCount: Long) : Item() {
            override fun equalTo(other: Item): Boolean {
                if (other !is LastPlaceholder) return false
                return vacanciesCount == other.vacanciesCount
            }

            override fun equals(other: Any?): Boolean {
                if (other !is LastPlaceholder) return false
                return equalTo(other)
            }

            override fun hashCode(): Int = vacanciesCount.hashCode()

            override fun contentEqualTo(other: Item): Boolean {
                if (other !is LastPlaceholder) return false
                return vacanciesCount == other.vacanciesCount
            }

            override fun contentHashCode(): Int = vacanciesCount.hashCode()
        }
    }

    sealed class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        class LastVacancyPlaceholder(
            private val binding: LayoutItemHomeLastEventBinding,
            private val onAllVacanciesClick: MutableSharedFlow<Unit>
        ) :
            ViewHolder(binding.root) {
            /**
             * Called on every bind, so the click listener is replaced each time. If binding.scope
             * is null, a click emits nothing.
             */
            fun bind(item: Item.LastPlaceholder) {
                binding.homeLastItemAllEvents.setOnClickListener {
                    binding.scope?.launch {
                        onAllVacanciesClick.emit(Unit)
                    }
                }
                // The count is passed as a format argument to the organization_all_vacancies
                // string.
                binding.homeLastItemTitle.text = context.getString(
                    R.string.organization_all_vacancies,
                    item.vacanciesCount
                )
            }

        }

        class Vacancy(
            private val binding: LayoutItemOrganizationVacancyBinding,
            private val displayFormat: DisplayFormat,
            private val onClick: MutableSharedFlow<ru.melrero.domain.common.vacancy.Vacancy>
        ) :
            ViewHolder(binding.root) {
            /**
             * The listener captures this bind's item, so a recycled view emits the vacancy it
             * currently shows.
             */
            fun bind(item: Item.VacancyItem) {
                binding.root.setOnClickListener {
                    binding.scope?.launch {
                        onClick.emit(item.vacancy)
                    }
                }
                binding.organizationVacancyItemTitle.text = item.vacancy.title
                // Only the first category is displayed. With no categories the container is hidden
                // and the let block below is skipped, leaving earlier views unchanged but
                // invisible.
                binding.organizationVacancyItemCategoryContainer.isGoneVisible = item.vacancy.categories.isNotEmpty()
                item.vacancy.categories.firstOrNull()?.let { category ->
                    binding.organizationVacancyItemCategoryText.text = category.title
                    binding.organizationVacancyItemCategoryText.setTextColor(category.color)
                    // The container is tinted with the same category color as the text.
                    binding.organizationVacancyItemCategoryContainer.setBackgroundTintList(
                        ColorStateList.valueOf(
                            category.color.toInt()
                        )
                    )

                    images.load(category.icon).into(binding.organizationVacancyItemCategoryIcon)
                }
                // The count shows the categories beyond the first. For example, 3 categories
                // format as 2 and are shown; with one category the text formats 0 but stays
                // hidden.
                binding.organizationVacancyItemCategoryCount.isGoneVisible = item.vacancy.categories.size > 1
                binding.organizationVacancyItemCategoryCount.text =
                    displayFormat.counterFormatter().format(item.vacancy.categories.size - 1)
                // The vacancy's period is turned into a LocalDateTime range for the interval
                // formatter.
                val period = item.vacancy.period.run {
                    start.toLocalDateTime()..endInclusive.toLocalDateTime()
                }
                binding.organizationVacancyItemPeriod.text =
                    displayFormat.dateAndTimeIntervalFormatter().format(period)
                // With no address the text becomes null, and both the label and its icon are
                // hidden.
                binding.organizationVacancyItemAddress.text =
                    item.vacancy.address?.title
                binding.organizationVacancyItemAddress.isGoneVisible = item.vacancy.address != null
                binding.organizationVacancyItemAddressIcon.isGoneVisible = item.vacancy.address != null
            }
        }
    }
}
