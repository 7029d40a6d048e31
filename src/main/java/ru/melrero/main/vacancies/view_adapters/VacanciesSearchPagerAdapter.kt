/*
 * Shows paged search results in a RecyclerView as three kinds of rows: a title row with a count,
 * vacancy cards and an empty-search message. Each row is an Item subclass. getItemViewType maps it
 * to a ViewType ordinal, onCreateViewHolder turns that back into the enum to inflate the matching
 * binding, and onBindViewHolder casts the item at the position to the subclass its holder expects.
 * Every vacancy holder shares one MutableSharedFlow, so taps on any card reach whoever collects
 * onClick.
 */
package ru.melrero.main.vacancies.view_adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.paging.PagingDataAdapter
import common.library.android.widget.scope
import common.library.android.widget.recycler_view.ItemCallbacks
import common.library.android.widget.recycler_view.context
import common.library.android.widget.isGoneVisible
import common.library.core.EqualityComparable
import common.library.core.EqualityComparators
import common.library.core.EqualityContentComparable
import common.library.core.contract.ContractException
import common.library.core.enumValueOf
import common.library.core.time.toEpochMilli
import java.util.Calendar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.melrero.R
import ru.melrero.core.format.DisplayFormat
import ru.melrero.databinding.LayoutItemSearchEmptyBinding
import ru.melrero.databinding.LayoutItemVacancieBinding
import ru.melrero.databinding.LayoutItemVacanciesTitleBinding
import ru.melrero.domain.VacancyId
import ru.melrero.images
import ru.melrero.main.vacancy.view_adapters.RequirementsAdapter

/**
 * The diff callback built from the natural and content comparators is what PagingDataAdapter uses
 * to match old and new items and decide which rows to rebind.
 */
class VacanciesSearchPagerAdapter(
    private val displayFormat: DisplayFormat,
) : PagingDataAdapter<VacanciesSearchPagerAdapter.Item, VacanciesSearchPagerAdapter.ViewHolder>(
    diffCallback = ItemCallbacks.of(
        idComparator = EqualityComparators.natural(),
        contentComparator = EqualityComparators.content()
    )
) {

    /**
     * Created with no replay and no buffer, so a click emitted while nothing collects onClick is
     * dropped rather than delivered later.
     */
    private val _onClick = MutableSharedFlow<VacancyId>()

    /**
     * Exposed as a plain Flow so collectors can read clicks but cannot emit them.
     */
    val onClick: Flow<VacancyId> get() = _onClick

    sealed class ViewHolder(
        view: View
    ): RecyclerView.ViewHolder(view) {

        class VacancyViewHolder(
            private val binding: LayoutItemVacancieBinding,
            private val displayFormat: DisplayFormat,
            private val onClick: MutableSharedFlow<VacancyId>
        ) : ViewHolder(binding.root) {
            /**
             * Holders are recycled, so every bind must set each view's state again rather than
             * rely on defaults from inflation.
             */
            fun bind(item: Item.Vacancy) {
                val vacancy = item.vacancy
                // emit is a suspending call, so the listener launches it in the binding's scope;
                // when that scope is null the tap does nothing.
                binding.clickableContent.setOnClickListener {
                    binding.scope?.launch {
                        onClick.emit(vacancy.identity)
                    }
                }
                // Dim vacancies whose period has already ended
                val currentDate = Calendar.getInstance().timeInMillis
                val endDate = item.vacancy.period.endInclusive?.toEpochMilli()
                // Holds a Boolean? despite its name: null for an open-ended period, true once now
                // is past the end. For example, an end of 1000 ms and a current time of 2000 ms
                // give true and a card at 0.5 alpha.
                val alpha = if (endDate != null) currentDate > endDate else null

                // The else branch matters because a recycled card may still carry 0.5 from an
                // expired vacancy it showed before.
                if (alpha == true) binding.cardViewVacancies.setAlpha(0.5F)
                else binding.cardViewVacancies.setAlpha(1.0F)
                binding.vacancyItemTitle.text = vacancy.title
                binding.vacancyItemFirstCategory.isGoneVisible = vacancy.categories.isNotEmpty()
                binding.vacancyItemCategoryText.run {
                    // Only the first category supplies the label text and color; the remaining
                    // ones are only counted.
                    vacancy.categories.firstOrNull()?.let { category ->
                        text = category.title
                        setTextColor(category.color.toInt())
                    }
                }
                binding.vacancyItemFirstCategory.images.load(vacancy.categories.firstOrNull()?.icon).into(binding.vacancyItemCategoryIcon)
                // The chip is tinted with the first category's color only when a category exists.
                vacancy.categories.firstOrNull()?.color?.let { color ->
                    binding.vacancyItemFirstCategory.backgroundTintList = ColorStateList.valueOf(color.toInt())
                }

                binding.vacancyItemCategoryCount.apply {
                    // The counter appears with two or more categories and shows the ones past
                    // the first: four categories display 3.
                    isGoneVisible = vacancy.categories.size > 1
                    // Text is set even while the counter is hidden, so one category formats 0 and
                    // none formats -1.
                    text = displayFormat.counterFormatter()
                        .format(vacancy.categories.size - 1)
                }

                binding.vacancyItemPeriod.text = displayFormat.dateAndTimeIntervalFormatter().format(vacancy.period)
                // The address icon and text share the same null check, so both are shown or both
                // are hidden.
                binding.vacancyItemAddressIcon.isGoneVisible = vacancy.address != null
                binding.vacancyItemAddress.apply {
                    text = vacancy.address?.title
                    isGoneVisible = vacancy.address != null
                }

                binding.vacancyItemRequirements.apply {
                    // Reuses the RequirementsAdapter attached by an earlier bind of this recycled
                    // holder and creates a new one only when none is attached.
                    val requirementsAdapter: RequirementsAdapter = when (adapter) {
                        is RequirementsAdapter -> adapter as RequirementsAdapter
                        else -> null
                    } ?: RequirementsAdapter()

                    // Only previewRequirements is submitted, while visibility and attachment below
                    // depend on the full requirements list. A vacancy with requirements but an
                    // empty preview therefore shows an empty list.
                    requirementsAdapter.submitData(vacancy.previewRequirements)

                    isGoneVisible = vacancy.requirements.isNotEmpty()

                    // Detaching the adapter for vacancies without requirements means the next bind
                    // of this holder creates a fresh RequirementsAdapter.
                    if (vacancy.requirements.isNullOrEmpty()) {
                        adapter = null
                    } else {
                        adapter = requirementsAdapter
                    }
                }
            }
        }

        class EmptySearchViewHolder(
            private val binding: LayoutItemSearchEmptyBinding
        ) : ViewHolder(binding.root) {
            fun bind(item: Item.EmptySearch) {
                // The search query is substituted into the localized empty-result string.
                binding.text.text = context.getString(R.string.search_query_empty, item.searchQuery)
            }
        }

        class TitleViewHolder(
            private val binding: LayoutItemVacanciesTitleBinding
        ) : ViewHolder(binding.root) {
            fun bind(item: Item.Title) {
                // The count is shown as a raw number, without passing through displayFormat.
                binding.vacanciesTitleItemCounter.text = "${item.count}"
            }
        }

    }

    /**
     * In each subclass, comparing against a different subclass returns false, so rows of different
     * kinds never diff as the same item.
     */
    sealed class Item: EqualityComparable<Item>, EqualityContentComparable<Item> {
        /**
         * Identity and content both compare the whole domain vacancy with ==, so the two checks
         * agree for every pair of vacancies.
         */
        data class Vacancy(val vacancy: ru.melrero.domain.Vacancy) : Item() {
            override fun equalTo(other: Item) = other
                .takeIf { it is Vacancy }
                ?.let { item ->
                    this.vacancy == (item as Vacancy).vacancy
                } ?: false

            override fun contentEqualTo(other: Item): Boolean = other
                .takeIf { it is Vacancy }
                ?.let { item ->
                    this.vacancy == (item as Vacancy).vacancy
                } ?: false
            override fun contentHashCode(): Int = vacancy.hashCode()
        }

        data class EmptySearch(val searchQuery: String) : Item() {
            override fun equalTo(other: Item): Boolean = other
                .takeIf { it is EmptySearch }
                ?.let { other ->
                    this.searchQuery == (other as EmptySearch).searchQuery
                } ?: false

            /**
             * Content equality is the same query check as identity, so two EmptySearch rows match
             * exactly when their queries are equal.
             */
            override fun contentEqualTo(other: Item): Boolean = equalTo(other)
            override fun contentHashCode(): Int = searchQuery.hashCode()
        }

        data class Title(val count: Long): Item() {
            override fun equalTo(other: Item): Boolean = other
                .takeIf { it is Title }
                ?.let {
                    // Title rows match only when their counts are equal, so a new count counts as
                    // a different title item.
                    this.count == (other as Title).count
                } ?: false

            override fun contentEqualTo(other: Item): Boolean  = other
                .takeIf { it is Title }
                ?.let {
                    this.count == (other as Title).count
                } ?: false

            override fun contentHashCode(): Int = count.hashCode()

        }
    }

    /**
     * The ordinal of each entry is the int view type passed between getItemViewType and
     * onCreateViewHolder.
     */
    enum class ViewType { Title, Vacancy, EmptySearch }

    private fun _getItemViewType(item: Item?): ViewType = when (item) {
        is Item.Title -> ViewType.Title
        is Item.Vacancy -> ViewType.Vacancy
        is Item.EmptySearch -> ViewType.EmptySearch
        // Paging returns null for placeholder positions, so the paging source feeding this adapter
        // must not produce placeholders or binding will throw.
        null -> throw ContractException("Unsupported view type")
    }

    override fun getItemViewType(position: Int): Int = _getItemViewType(getItem(position)).ordinal

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // Turns the int produced by getItemViewType back into a ViewType so the when below covers
        // every case.
        val type = enumValueOf<ViewType>(viewType)
        return when (type) {
            ViewType.Title -> ViewHolder.TitleViewHolder(
                binding = LayoutItemVacanciesTitleBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            // Passing _onClick here is what links every card's tap to the adapter's single onClick
            // flow.
            ViewType.Vacancy -> ViewHolder.VacancyViewHolder(
                binding = LayoutItemVacancieBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                displayFormat = displayFormat,
                onClick = _onClick
            )
            ViewType.EmptySearch -> ViewHolder.EmptySearchViewHolder(
                binding = LayoutItemSearchEmptyBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The holder was created for the view type of the item at this position, so each cast
        // matches the holder it is paired with.
        when (holder) {
            is ViewHolder.VacancyViewHolder -> holder.bind(getItem(position) as Item.Vacancy)
            is ViewHolder.TitleViewHolder -> holder.bind(getItem(position) as Item.Title)
            is ViewHolder.EmptySearchViewHolder -> holder.bind(getItem(position) as Item.EmptySearch)
        }
    }
}
