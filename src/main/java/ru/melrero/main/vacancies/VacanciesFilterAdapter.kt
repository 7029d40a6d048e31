/*
 * Turns a mixed list of filter rows into RecyclerView rows that are diffed by ListAdapter: single
 * category toggles, a collapsible chip group of categories, a select-all toggle, requirement
 * options, section titles and an age-restriction picker. Each Item subtype maps to one ViewType,
 * whose ordinal is the int view type. onCreateViewHolder turns that int back into the enum and
 * inflates the matching binding. onBindViewHolder casts the item at the position to the subtype
 * that the holder expects. Clicks change no state here: holders emit into shared flows that the
 * adapter owns, and outside code collects the public Flow views, rebuilds the list and submits it
 * again.
 */
package ru.melrero.main.vacancies

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import common.library.android.widget.scope
import common.library.android.widget.recycler_view.ItemCallbacks
import common.library.android.widget.recycler_view.context
import common.library.core.EqualityComparable
import common.library.core.EqualityComparators
import common.library.core.EqualityContentComparable
import common.library.core.enumValueOf
import common.library.core.lazyGet
import common.library.core.contract.ContractException

import java.util.Objects

import kotlinx.collections.immutable.PersistentSet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import ru.melrero.R
import ru.melrero.categories_selector.CategoriesAdapter
import ru.melrero.categories_selector.OnCategoryClickHandler
import ru.melrero.databinding.LayoutFilterTitleBinding
import ru.melrero.databinding.LayoutItemCitySelectorVariantBinding
import ru.melrero.databinding.LayoutItemFilterSelectCategoriesBinding
import ru.melrero.databinding.LayoutItemMultipleSelectMenuBinding
import ru.melrero.databinding.LayoutItemSingleSelectReversedMenuBinding
import ru.melrero.domain.Category
import ru.melrero.domain.events.AgeRestriction
import ru.melrero.domain.vacancy.VacancyRequirements

/**
 * The diff callback is built from the natural and content comparators over Item. Each subtype
 * therefore supplies two equality notions: equalTo/hashCode for which row it is, and
 * contentEqualTo/contentHashCode for what the row shows.
 */
class VacanciesFilterAdapter : ListAdapter<VacanciesFilterAdapter.Item, VacanciesFilterAdapter.ViewHolder>(
    ItemCallbacks.of(
        EqualityComparators.natural<Item>(),
        EqualityComparators.content<Item>()
    )
) {
    /**
     * The ordinal of each entry is the int view type. onCreateViewHolder converts it back with
     * enumValueOf, so both directions rely on the same enum order.
     */
    enum class ViewType {
        SelectCategoryItem,
        SelectCategoriesItem,
        SelectAllCategories,
        SelectRequirementsItem,
        CategoryTitle,
        SelectAgeRestriction
    }

    /**
     * For rows with a check state, identity leaves that state out. Toggling a row then counts as
     * the same row with changed content, not as a removal plus an insertion.
     */
    sealed class Item : EqualityComparable<Item?>, EqualityContentComparable<Item?> {
        /**
         * Example: (Music, false) and (Music, true) are equalTo each other, but they are not
         * contentEqualTo, so only the checkbox of that row is rebound.
         */
        data class CategorySelectItem(val category: Category, val isChecked: Boolean) : Item() {
            override fun equalTo(other: Item?): Boolean =
                other is CategorySelectItem && category == other.category

            // Identity is the category only; the checked state is content.
            override fun equals(other: Any?): Boolean = other is CategorySelectItem && equalTo(other)

            /**
             * Hashes only the category, which keeps it consistent with the overridden equals.
             * Adding isChecked here would break the equals/hashCode contract.
             */
            override fun hashCode(): Int = category.hashCode()

            override fun contentEqualTo(other: Item?): Boolean =
                other is CategorySelectItem && category == other.category && isChecked == other.isChecked

            /**
             * Unlike hashCode, this includes the checked flag, to match contentEqualTo.
             */
            override fun contentHashCode(): Int = Objects.hash(category, isChecked)
        }

        /**
         * Both fields are sets, so equality is set equality and ignores order. A different checked
         * subset over the same categories is a content change of one row.
         */
        data class CategoriesSelectItem(val categories: PersistentSet<Category>, val checkedCategories: PersistentSet<Category>) : Item() {
            override fun equalTo(other: Item?): Boolean =
                other is CategoriesSelectItem && categories == other.categories

            // Identity is the category set only; the checked set is content.
            override fun equals(other: Any?): Boolean = other is CategoriesSelectItem && equalTo(other)

            override fun hashCode(): Int = categories.hashCode()

            override fun contentEqualTo(other: Item?): Boolean =
                other is CategoriesSelectItem && categories == other.categories && checkedCategories == other.checkedCategories

            override fun contentHashCode(): Int = Objects.hash(categories, checkedCategories)
        }

        /**
         * Follows the same identity/content split as CategorySelectItem, keyed by the requirement.
         */
        data class SelectRequirementsItem(val requirement: VacancyRequirements, val isChecked: Boolean) : Item() {
            override fun equalTo(other: Item?): Boolean =
                other is SelectRequirementsItem && requirement == other.requirement

            // Identity is the requirement only; the checked state is content.
            override fun equals(other: Any?): Boolean = other is SelectRequirementsItem && equalTo(other)

            override fun hashCode(): Int = requirement.hashCode()

            override fun contentEqualTo(other: Item?): Boolean =
                other is SelectRequirementsItem && requirement == other.requirement && isChecked == other.isChecked

            override fun contentHashCode(): Int = Objects.hash(requirement, isChecked)
        }

        /**
         * Here identity includes isChecked, and equals/hashCode are the data-class ones, which
         * also compare it. Flipping select-all therefore makes a different row for the diff, not
         * an in-place content change.
         */
        data class SelectAll(val isChecked: Boolean) : Item() {
            override fun equalTo(other: Item?): Boolean = other is SelectAll && isChecked == other.isChecked

            override fun contentEqualTo(other: Item?): Boolean = other is SelectAll && isChecked == other.isChecked

            override fun contentHashCode(): Int = isChecked.hashCode()
        }

        /**
         * A null selectedAge means nothing is chosen. bind then shows the generic select text, and
         * Objects.hash accepts the null without error.
         */
        data class SelectAgeRestriction(val selectedAge: AgeRestriction?) : Item() {
            override fun equalTo(other: Item?): Boolean =
                other is SelectAgeRestriction && selectedAge == other.selectedAge

            override fun contentEqualTo(other: Item?): Boolean =
                other is SelectAgeRestriction && selectedAge == other.selectedAge

            override fun contentHashCode(): Int = Objects.hash(selectedAge)
        }

        /**
         * Titles are identified by their text, so two sections with the same title compare as the
         * same row.
         */
        data class CategoryTitle(val title: String) : Item() {
            override fun equalTo(other: Item?): Boolean = other is CategoryTitle && title == other.title

            override fun contentEqualTo(other: Item?): Boolean = other is CategoryTitle && title == other.title

            override fun contentHashCode(): Int = title.hashCode()
        }
    }

    /**
     * Every Item subtype has exactly one ViewType. A null item has none and is rejected with a
     * ContractException.
     */
    private fun getItemViewType(item: Item?): ViewType = when (item) {
        is Item.CategorySelectItem -> ViewType.SelectCategoryItem
        is Item.CategoriesSelectItem -> ViewType.SelectCategoriesItem
        is Item.SelectAll -> ViewType.SelectAllCategories
        is Item.CategoryTitle -> ViewType.CategoryTitle
        is Item.SelectRequirementsItem -> ViewType.SelectRequirementsItem
        is Item.SelectAgeRestriction -> ViewType.SelectAgeRestriction
        null -> throw ContractException("Unsupported view type")
    }

    /**
     * The enum ordinal becomes the int that RecyclerView passes back to onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = getItemViewType(getItem(position)).ordinal

    /**
     * Each subclass wraps one generated binding. The flows a holder receives are the adapter's own
     * private MutableSharedFlows, so every holder of a kind emits into the same stream.
     */
    sealed class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        class SelectCategoryItem(
            private val binding: LayoutItemMultipleSelectMenuBinding,
            val onClick: MutableSharedFlow<Category>,
        ) : ViewHolder(binding.root) {
            /**
             * The click listener is replaced on each bind so that it captures the current item. A
             * recycled holder therefore emits the category it now shows, not an earlier one.
             */
            fun bind(item: Item.CategorySelectItem) {
                binding.commonMultipleSelectMenuItemTitle.setText(item.category.title)
                binding.commonMultipleSelectMenuItemCheck.isChecked = item.isChecked
                binding.root.setOnClickListener {
                    // The emit runs in the coroutine scope reached through the binding. If that
                    // scope is null, the click is silently dropped.
                    binding.scope?.launch {
                        onClick.emit(item.category)
                    }
                }
            }
        }

        class AgeRestrictionSelection(
            private val binding: LayoutItemCitySelectorVariantBinding,
            val onAgeRestrictionClick: MutableSharedFlow<Unit>,
        ) : ViewHolder(binding.root) {
            fun bind(item: Item.SelectAgeRestriction) {
                // Falls back to the generic select string until an age restriction is chosen.
                binding.text.setText(item.selectedAge?.ageName ?: context.getString(R.string.common_select))
                binding.root.setOnClickListener {
                    binding.scope?.launch {
                        onAgeRestrictionClick.emit(Unit)
                    }
                }
            }
        }

        /**
         * Shows all categories as wrapping chips, collapsed to a preview of three or expanded to
         * the full list. A chip click emits into the same category flow as SelectCategoryItem
         * rows.
         */
        class SelectCategoriesItem(
            private val binding: LayoutItemFilterSelectCategoriesBinding,
            val onClick: MutableSharedFlow<Category>
        ) : ViewHolder(binding.root) {
            /**
             * Held through a lazy delegate. Each bind reattaches it to the RecyclerView and
             * submits a fresh list to it.
             */
            private val categoriesAdapter by lazyGet { CategoriesAdapter() }
            /**
             * This is local view state and is reset on every bind. A group with any checked
             * category opens expanded, and one with none opens collapsed, whatever the user last
             * toggled with the arrow.
             */
            private var isExpanded: Boolean = false

            fun bind(item: Item.CategoriesSelectItem) {
                binding.title.setText(context.getString(R.string.field_organization_categories))
                isExpanded = item.checkedCategories.isNotEmpty()
                // A new Flexbox manager per bind lays the chips out left to right in rows that
                // wrap, aligned to the start.
                val layoutManager = FlexboxLayoutManager(binding.root.context)
                layoutManager.flexWrap = FlexWrap.WRAP
                layoutManager.flexDirection = FlexDirection.ROW
                layoutManager.justifyContent = JustifyContent.FLEX_START
                layoutManager.alignItems = AlignItems.FLEX_START
                binding.categories.layoutManager = layoutManager
                binding.categories.adapter = categoriesAdapter
                // The listener is set again on each bind. Chip clicks reach the same shared flow
                // through the binding's scope and are dropped when that scope is null.
                categoriesAdapter.setOnCategoryListener(object : OnCategoryClickHandler {
                    override fun onCategoryClicked(category: Category) {
                        binding.scope?.let {
                            it.launch {
                                onClick.emit(category)
                            }
                        }
                    }
                })

                // Keeps the iteration order of the category set and marks a chip checked when its
                // category is in checkedCategories.
                val categories = item.categories.map { category ->
                    CategoriesAdapter.CategoryItem(category, item.checkedCategories.contains(category))
                }

                // Example: with 10 categories and none checked, only the first 3 chips are shown
                // under the "all" label. With fewer than 3 categories, take(3) shows all of them.
                if (isExpanded) {
                    binding.arrowText.setText(binding.root.context.getString(R.string.common_hide))
                    binding.arrow.setImageResource(R.drawable.ic_arrow_up_variant_30)
                    categoriesAdapter.submitList(categories)
                } else {
                    binding.arrowText.setText(binding.root.context.getString(R.string.common_all))
                    binding.arrow.setImageResource(R.drawable.ic_arrow_down_variant_30)
                    categoriesAdapter.submitList(categories.take(3))
                }

                // Toggling only flips the local flag and resubmits from the list captured at bind
                // time. Nothing is emitted upward, so the owner never learns the expanded state.
                binding.arrowContainer.setOnClickListener {
                    isExpanded = !isExpanded
                    if (isExpanded) {
                        binding.arrowText.setText(binding.root.context.getString(R.string.common_hide))
                        binding.arrow.setImageResource(R.drawable.ic_arrow_up_variant_30)
                        categoriesAdapter.submitList(categories)
                    } else {
                        binding.arrowText.setText(binding.root.context.getString(R.string.common_all))
                        binding.arrow.setImageResource(R.drawable.ic_arrow_down_variant_30)
                        categoriesAdapter.submitList(categories.take(3))
                    }
                }
            }
        }

        /**
         * Reuses the multiple-select row layout with a fixed title. Its check mark comes entirely
         * from the submitted SelectAll item.
         */
        class SelectAllCategories(
            private val binding: LayoutItemMultipleSelectMenuBinding,
            val onAllCategoriesClick: MutableSharedFlow<Unit>,
        ) : ViewHolder(binding.root) {
            fun bind(item: Item.SelectAll) {
                binding.commonMultipleSelectMenuItemTitle.setText(context.getString(R.string.common_select_all))
                binding.commonMultipleSelectMenuItemCheck.isChecked = item.isChecked
                binding.root.setOnClickListener {
                    binding.scope?.launch {
                        onAllCategoriesClick.emit(Unit)
                    }
                }
            }
        }

        /**
         * Like SelectCategoryItem, but on the reversed single-select layout, and it emits the
         * requirement of the row.
         */
        class SelectRequirements(
            private val binding: LayoutItemSingleSelectReversedMenuBinding,
            val onRequirementClick: MutableSharedFlow<VacancyRequirements>,
        ) : ViewHolder(binding.root) {
            fun bind(item: Item.SelectRequirementsItem) {
                binding.commonSingleSelectReversedMenuItemTitle.setText(item.requirement.title)
                binding.commonSingleSelectReversedMenuItemCheck.isChecked = item.isChecked
                binding.root.setOnClickListener {
                    binding.scope?.launch {
                        onRequirementClick.emit(item.requirement)
                    }
                }
            }
        }

        /**
         * Display-only row: no listener is set and nothing is emitted.
         */
        class CategoryTitle(
            private val binding: LayoutFilterTitleBinding
        ) : ViewHolder(binding.root) {
            fun bind(item: Item.CategoryTitle) {
                binding.title.setText(item.title)
            }
        }
    }

    /**
     * These shared flows are created with default settings, so there is no replay and no buffer. A
     * click emitted while no one collects is lost, and an emit suspends until every current
     * collector has taken the value.
     */
    private val _onCategoryItemClick = MutableSharedFlow<Category>()
    /**
     * Single category rows and chips in the group both emit here, so collectors cannot tell which
     * kind of row produced a category.
     */
    val onCategoryItemClick: Flow<Category> = _onCategoryItemClick

    private val _onAllCategoriesClick = MutableSharedFlow<Unit>()
    val onAllCategoriesClick: Flow<Unit> = _onAllCategoriesClick

    private val _onRequirementClick = MutableSharedFlow<VacancyRequirements>()
    val onRequirementClick: Flow<VacancyRequirements> = _onRequirementClick

    private val _onAgeRestrictionClick = MutableSharedFlow<Unit>()
    val onAgeRestrictionClick: Flow<Unit> = _onAgeRestrictionClick

    /**
     * Each view type gets a freshly inflated binding that is not attached to the parent. The
     * holder receives the private flow for its kind of click.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = when (enumValueOf<ViewType>(viewType)) {
        ViewType.SelectCategoryItem -> {
            val binding = LayoutItemMultipleSelectMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHolder.SelectCategoryItem(binding, onClick = _onCategoryItemClick)
        }
        ViewType.SelectCategoriesItem -> {
            val binding = LayoutItemFilterSelectCategoriesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHolder.SelectCategoriesItem(binding, onClick = _onCategoryItemClick)
        }
        ViewType.SelectAllCategories -> {
            val binding = LayoutItemMultipleSelectMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHolder.SelectAllCategories(binding, onAllCategoriesClick = _onAllCategoriesClick)
        }
        ViewType.SelectRequirementsItem -> {
            val binding = LayoutItemSingleSelectReversedMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHolder.SelectRequirements(binding, onRequirementClick = _onRequirementClick)
        }
        ViewType.CategoryTitle -> {
            val binding = LayoutFilterTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHolder.CategoryTitle(binding)
        }
        ViewType.SelectAgeRestriction -> {
            val binding = LayoutItemCitySelectorVariantBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHolder.AgeRestrictionSelection(binding, onAgeRestrictionClick = _onAgeRestrictionClick)
        }
    }

    /**
     * The casts hold because the holder was created from the view type of the same item. If the
     * item at a position is replaced by a different subtype, RecyclerView asks for a new view type
     * instead of reusing this holder; any mismatch would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder.SelectCategoryItem -> holder.bind(getItem(position) as Item.CategorySelectItem)
            is ViewHolder.SelectCategoriesItem -> holder.bind(getItem(position) as Item.CategoriesSelectItem)
            is ViewHolder.SelectAllCategories -> holder.bind(getItem(position) as Item.SelectAll)
            is ViewHolder.SelectRequirements -> holder.bind(getItem(position) as Item.SelectRequirementsItem)
            is ViewHolder.CategoryTitle -> holder.bind(getItem(position) as Item.CategoryTitle)
            is ViewHolder.AgeRestrictionSelection -> holder.bind(getItem(position) as Item.SelectAgeRestriction)
        }
    }
}
