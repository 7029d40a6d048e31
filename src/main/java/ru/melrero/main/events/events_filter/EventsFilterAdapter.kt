/*
 * Turns a list of filter rows (category and tag choices, select-all, city, radius, online mode,
 * age limit, vacancy requirements, section titles) into RecyclerView views and sends user picks
 * out as Flows. Each sealed Item subtype maps to one ViewType, whose ordinal is the RecyclerView
 * view type. onCreateViewHolder turns that ordinal back into the enum and builds the matching
 * ViewHolder. onBindViewHolder casts the item at the position to the Item type that holder
 * expects. Holders get private MutableSharedFlows, or lambdas that call tryEmit on them, and the
 * adapter exposes the same flows as read-only Flow properties. Screen state is never changed here:
 * the owner collects the flows and submits a new list.
 */
package ru.melrero.main.events.events_filter

import android.content.res.ColorStateList
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.HorizontalScrollView
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import common.library.android.getRgbColor
import common.library.android.getSupportColor
import common.library.android.widget.gone
import common.library.android.widget.recycler_view.ItemCallbacks
import common.library.android.widget.recycler_view.context
import common.library.android.widget.scope
import common.library.android.widget.visible
import common.library.core.EqualityComparable
import common.library.core.EqualityComparators
import common.library.core.EqualityContentComparable
import common.library.core.contract.ContractException
import common.library.core.enumValue
import common.library.core.lazyGet

import java.util.Objects

import kotlinx.collections.immutable.PersistentSet
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import ru.melrero.R
import ru.melrero.categories_selector.CategoriesAdapter
import ru.melrero.categories_selector.OnCategoryClickHandler
import ru.melrero.databinding.LayoutEventsFilterOnlineTypeBinding
import ru.melrero.databinding.LayoutFilterTitleBinding
import ru.melrero.databinding.LayoutItemCitySelectorVariantBinding
import ru.melrero.databinding.LayoutItemFilterOnlineStatusExpandedBinding
import ru.melrero.databinding.LayoutItemFilterSelectCategoriesBinding
import ru.melrero.databinding.LayoutItemFilterSelectRadiusBinding
import ru.melrero.databinding.LayoutItemMultipleSelectMenuBinding
import ru.melrero.databinding.LayoutItemSingleSelectReversedMenuBinding
import ru.melrero.domain.Category
import ru.melrero.domain.CategoryId
import ru.melrero.domain.OnlineStatus
import ru.melrero.domain.Tag
import ru.melrero.domain.TagId
import ru.melrero.domain.common.Location
import ru.melrero.domain.events.AgeRestriction
import ru.melrero.domain.vacancy.VacancyRequirements

/**
 * The two comparators passed to ItemCallbacks are built from the Item equality interfaces, so each
 * Item subtype's equalTo and contentEqualTo decide how successive submitted lists are matched and
 * diffed.
 */
class EventsFilterAdapter : ListAdapter<EventsFilterAdapter.Item, EventsFilterAdapter.ViewHolder>(
    ItemCallbacks.of(
        EqualityComparators.natural(),
        EqualityComparators.content()
    )
) {
    /**
     * Every subtype has two levels of equality: equalTo and equals/hashCode give a row's identity,
     * and contentEqualTo/contentHashCode also compare the state that is drawn. Data classes would
     * generate equals and hashCode from all constructor fields, so each subtype overrides them by
     * hand to match its own rules.
     */
    sealed class Item : EqualityComparable<Item>, EqualityContentComparable<Item> {

        /**
         * One checkable category row. Its identity is the category alone, and its content adds the
         * check state.
         */
        data class CategorySelectItem(
            val category: Category,
            val isChecked: Boolean,
        ) : Item() {
            /**
             * Example: A(cat1, false) and A(cat1, true) are equalTo each other but not
             * contentEqualTo, so a toggle counts as the same row with changed content.
             */
            override fun equalTo(other: Item): Boolean {
                if (other !is CategorySelectItem) return false
                return this.category == other.category
            }

            /**
             * Delegates to equalTo, so the data-class equals that would also compare isChecked is
             * replaced. Two copies that differ only in check state are equal, and hashCode uses
             * category alone to stay consistent.
             */
            override fun equals(other: Any?): Boolean {
                if (other !is CategorySelectItem) return false
                return this.equalTo(other)
            }

            override fun hashCode(): Int {
                return this.category.hashCode()
            }

            /**
             * Repeats the other-type guard because the parameter is the sealed base type and
             * contentEqualTo can be called with any subtype.
             */
            override fun contentEqualTo(other: Item): Boolean {
                if (other !is CategorySelectItem) return false
                return this.category == other.category
                        && this.isChecked == other.isChecked
            }

            /**
             * Hashes the same two fields that contentEqualTo compares, so rows with equal content
             * always have equal content hashes.
             */
            override fun contentHashCode(): Int {
                return Objects.hash(this.category, this.isChecked)
            }
        }

        /**
         * A whole category block. Its identity is the set of offered categories, and the checked
         * subset is content only. Choosing or clearing a category keeps it the same row.
         */
        data class CategoriesSelectItem(
            val categories: PersistentSet<Category>,
            val checkedCategories: PersistentSet<Category>
        ) : Item() {
            override fun equalTo(other: Item): Boolean {
                if (other !is CategoriesSelectItem) return false
                return this.categories == other.categories
            }

            override fun equals(other: Any?): Boolean {
                if (other !is CategoriesSelectItem) return false
                return this.equalTo(other)
            }

            override fun hashCode(): Int {
                return this.categories.hashCode()
            }

            /**
             * Both sets are PersistentSet, so == compares elements and ignores insertion order.
             */
            override fun contentEqualTo(other: Item): Boolean {
                if (other !is CategoriesSelectItem) return false
                return this.categories == other.categories
                        && this.checkedCategories == other.checkedCategories
            }

            override fun contentHashCode(): Int {
                return Objects.hash(this.categories, this.checkedCategories)
            }
        }

        /**
         * Tag version of CategorySelectItem: the tag gives identity, and the tag plus isChecked
         * gives content.
         */
        data class TagSelectItem(
            val tag: Tag,
            val isChecked: Boolean
        ) : Item() {
            override fun equalTo(other: Item): Boolean {
                if (other !is TagSelectItem) return false
                return this.tag == other.tag
            }

            override fun equals(other: Any?): Boolean {
                if (other !is TagSelectItem) return false
                return this.equalTo(other)
            }

            override fun hashCode(): Int {
                return this.tag.hashCode()
            }

            override fun contentEqualTo(other: Item): Boolean {
                if (other !is TagSelectItem) return false
                return this.tag == other.tag
                        && this.isChecked == other.isChecked
            }

            override fun contentHashCode(): Int {
                return Objects.hash(this.tag, this.isChecked)
            }
        }

        /**
         * Tag block with the same split as CategoriesSelectItem: the offered tags are the
         * identity, and checkedTags only changes content.
         */
        data class TagsSelectItem(
            val tags: PersistentSet<Tag>,
            val checkedTags: PersistentSet<Tag>
        ) : Item() {
            override fun equalTo(other: Item): Boolean {
                if (other !is TagsSelectItem) return false
                return this.tags == other.tags
            }

            override fun equals(other: Any?): Boolean {
                if (other !is TagsSelectItem) return false
                return this.equalTo(other)
            }

            override fun hashCode(): Int {
                return this.tags.hashCode()
            }

            override fun contentEqualTo(other: Item): Boolean {
                if (other !is TagsSelectItem) return false
                return this.tags == other.tags
                        && this.checkedTags == other.checkedTags
            }

            override fun contentHashCode(): Int {
                return Objects.hash(this.tags, this.checkedTags)
            }
        }

        /**
         * The check state is both the identity and the content here. Moving from SelectAll(false)
         * to SelectAll(true) gives a row that is not equalTo the old one, unlike the category
         * rows, where a toggle keeps the identity.
         */
        data class SelectAll(val isChecked: Boolean) : Item() {
            override fun equalTo(other: Item): Boolean {
                if (other !is SelectAll) return false
                return this.isChecked == other.isChecked
            }

            override fun equals(other: Any?): Boolean {
                if (other !is SelectAll) return false
                return this.equalTo(other)
            }

            override fun hashCode(): Int {
                return isChecked.hashCode()
            }

            override fun contentEqualTo(other: Item): Boolean {
                if (other !is SelectAll) return false
                return this.isChecked == other.isChecked
            }

            override fun contentHashCode(): Int {
                return isChecked.hashCode()
            }

        }

        /**
         * The location may be null; the holder then shows its default label. Identity and content
         * both compare the whole location.
         */
        data class CitySelectionItem(val location: Location? = null) : Item() {
            override fun contentEqualTo(other: Item): Boolean {
                if (other !is CitySelectionItem) return false
                return this.location == other.location
            }

            override fun contentHashCode(): Int {
                // A null location hashes to 0, the same value hashCode uses below.
                return location?.hashCode() ?: 0
            }

            override fun equalTo(other: Item): Boolean {
                if (other !is CitySelectionItem) return false
                return this.location == other.location
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is CitySelectionItem) return false
                if (location != other.location) return false
                return true
            }

            override fun hashCode(): Int {
                return location?.hashCode() ?: 0
            }
        }

        /**
         * A checkable requirement row. The requirement is its identity, and isChecked is added
         * only for content.
         */
        data class SelectRequirementsItem(
            val requirement: VacancyRequirements,
            val isChecked: Boolean,
        ) : Item() {
            override fun equalTo(other: Item): Boolean {
                if (other !is SelectRequirementsItem) return false
                return this.requirement == other.requirement
            }

            override fun equals(other: Any?): Boolean {
                if (other !is SelectRequirementsItem) return false
                return this.equalTo(other)
            }

            override fun hashCode(): Int {
                return this.requirement.hashCode()
            }

            override fun contentEqualTo(other: Item): Boolean {
                if (other !is SelectRequirementsItem) return false
                return this.requirement == other.requirement
                        && this.isChecked == other.isChecked
            }

            override fun contentHashCode(): Int {
                return Objects.hash(this.requirement, this.isChecked)
            }
        }

        /**
         * A section heading whose text is both identity and content. Two headings with the same
         * text are equal.
         */
        data class CategoryTitle(val title: String) : Item() {
            override fun contentEqualTo(other: Item): Boolean {
                if (other !is CategoryTitle) return false
                return this.title == other.title
            }

            override fun contentHashCode(): Int {
                return title.hashCode()
            }

            override fun equalTo(other: Item): Boolean {
                if (other !is CategoryTitle) return false
                return this.title == other.title
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is CategoryTitle) return false
                if (title != other.title) return false
                return true
            }

            override fun hashCode(): Int {
                return title.hashCode()
            }
        }

        /**
         * The compact three-way online filter. The selected status is both identity and content.
         */
        data class OnlineStatusItem(val onlineStatus: OnlineStatus) : Item() {
            override fun contentEqualTo(other: Item): Boolean {
                if (other !is OnlineStatusItem) return false
                return this.onlineStatus == other.onlineStatus
            }

            override fun contentHashCode(): Int {
                return onlineStatus.hashCode()
            }

            override fun equalTo(other: Item): Boolean {
                if (other !is OnlineStatusItem) return false
                return this.onlineStatus == other.onlineStatus
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is OnlineStatusItem) return false
                if (onlineStatus != other.onlineStatus) return false
                return true
            }

            override fun hashCode(): Int {
                return onlineStatus.hashCode()
            }
        }

        /**
         * The selected radius is null when nothing is chosen. Only 1, 5, 10, 30, 50 and 100 check
         * a button in RadiusSelection.bind.
         */
        data class SelectRadiusItem(val selectedRadius: Int?) : Item() {
            override fun equalTo(other: Item): Boolean {
                if (other !is SelectRadiusItem) return false
                return this.selectedRadius == other.selectedRadius
            }

            override fun equals(other: Any?): Boolean {
                if (other !is SelectRadiusItem) return false
                return this.equalTo(other)
            }

            override fun hashCode(): Int {
                // hashCode on a nullable Int gives 0 for null. The selected value is both identity
                // and content, so picking another radius makes this a new row.
                return this.selectedRadius.hashCode()
            }

            override fun contentEqualTo(other: Item): Boolean {
                if (other !is SelectRadiusItem) return false
                return this.selectedRadius == other.selectedRadius
            }

            override fun contentHashCode(): Int {
                // Objects.hash with one argument is 31 plus that value's hash. Example: null gives
                // 31, and 5 gives 36.
                return Objects.hash(this.selectedRadius)
            }
        }

        /**
         * The expandable online filter. equalTo, contentEqualTo and contentHashCode look only at
         * onlineStatus, while equals and hashCode also take the title.
         */
        data class OnlineStatusItemExpanded(val title: String, val onlineStatus: OnlineStatus) :
            Item() {
            override fun contentEqualTo(other: Item): Boolean {
                if (other !is OnlineStatusItemExpanded) return false
                return this.onlineStatus == other.onlineStatus
            }

            override fun contentHashCode(): Int {
                return onlineStatus.hashCode()
            }

            override fun equalTo(other: Item): Boolean {
                if (other !is OnlineStatusItemExpanded) return false
                return this.onlineStatus == other.onlineStatus
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is OnlineStatusItemExpanded) return false
                if (title != other.title) return false
                if (onlineStatus != other.onlineStatus) return false
                return true
            }

            override fun hashCode(): Int {
                // Standard 31-multiplier mix: result = 31 * title.hashCode() +
                // onlineStatus.hashCode(), so both fields affect the hash.
                var result = title.hashCode()
                result = 31 * result + onlineStatus.hashCode()
                return result
            }
        }

        /**
         * The chosen age limit is null before a choice is made. It is both identity and content.
         */
        data class SelectAgeRestriction(val selectedAge: AgeRestriction?) :
            Item() {
            override fun equalTo(other: Item): Boolean {
                if (other !is SelectAgeRestriction) return false
                return this.selectedAge == other.selectedAge
            }

            override fun equals(other: Any?): Boolean {
                if (other !is SelectAgeRestriction) return false
                return this.equalTo(other)
            }

            override fun hashCode(): Int {
                return this.selectedAge.hashCode()
            }

            override fun contentEqualTo(other: Item): Boolean {
                if (other !is SelectAgeRestriction) return false
                return this.selectedAge == other.selectedAge
            }

            override fun contentHashCode(): Int {
                return Objects.hash(this.selectedAge)
            }
        }
    }

    /**
     * One holder subtype per ViewType. Each subtype's bind takes only its matching Item subtype,
     * and onBindViewHolder does the cast.
     */
    sealed class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * A checkable category row that reports taps on the shared category flow.
         */
        class SelectCategoryItem(
            private val binding: LayoutItemMultipleSelectMenuBinding,
            val onClick: MutableSharedFlow<Category>
        ) : ViewHolder(binding.root) {
            fun bind(item: Item.CategorySelectItem) {
                binding.commonMultipleSelectMenuItemTitle.text = item.category.title
                binding.commonMultipleSelectMenuItemCheck.isChecked = item.isChecked

                // The listener is replaced on each bind, so a recycled row emits the category of
                // the item it was last bound to.
                binding.root.setOnClickListener {
                    // The flow has no buffer and emit suspends, so it runs in a coroutine. If
                    // binding.scope is null, the tap is dropped.
                    binding.scope?.launch {
                        // The emit is delayed by 75 ms after the tap.
                        delay(75)
                        onClick.emit(item.category)
                    }
                }
            }
        }

        /**
         * A collapsible block of category chips shown in a nested CategoriesAdapter. Chip taps go
         * to the same flow as single category rows.
         */
        class SelectCategoriesItem(
            private val binding: LayoutItemFilterSelectCategoriesBinding,
            val onClick: MutableSharedFlow<Category>
        ) : ViewHolder(binding.root) {

            /**
             * Set again on each bind from the item, then flipped by the arrow. The value is not
             * kept across rebinds.
             */
            private var isExpanded: Boolean = false

            /**
             * Created on first use and kept for the life of the holder, so later binds submit new
             * lists to the same nested adapter.
             */
            private val categoriesAdapter by lazyGet { CategoriesAdapter() }

            fun bind(item: Item.CategoriesSelectItem) {
                binding.title.text =
                    context.getString(R.string.field_organization_categories)
                // A block opens expanded whenever any category is checked, so a chosen chip is not
                // hidden among the collapsed ones.
                isExpanded = item.checkedCategories.isNotEmpty()

                // A new wrapping, left-aligned Flexbox manager is set on each bind. Chips flow in
                // rows and wrap to the next line when the width runs out.
                val layoutManager =
                    FlexboxLayoutManager(binding.root.context).apply {
                        flexWrap = FlexWrap.WRAP
                        flexDirection = FlexDirection.ROW
                        justifyContent = JustifyContent.FLEX_START
                        alignItems = AlignItems.FLEX_START
                    }

                this.binding.categories.layoutManager = layoutManager
                this.binding.categories.adapter = categoriesAdapter

                // The handler is set on each bind. It does not capture the item, so it only
                // forwards whatever category the nested adapter reports.
                categoriesAdapter.setOnCategoryListener(object : OnCategoryClickHandler {
                    override fun onCategoryClicked(category: Category) {
                        binding.scope?.launch {
                            delay(75)
                            onClick.emit(category)
                        }
                    }
                })

                // The chip order follows the set's iteration order. Each chip is checked when its
                // category is in checkedCategories.
                val data: List<CategoriesAdapter.CategoryItem> =
                    item.categories
                        .map {
                            CategoriesAdapter.CategoryItem(
                                category = it,
                                isChecked = item.checkedCategories.contains(it)
                            )
                        }

                // When collapsed, only the first three chips are shown. Example: 5 categories with
                // none checked gives 3 chips, the "all" label and a down arrow, and fewer than 3
                // categories show them all.
                if (isExpanded) {
                    this.binding.arrowText.text = binding.root.context.getString(R.string.common_hide)
                    this.binding.arrow.setImageResource(R.drawable.ic_arrow_up_variant_30)
                    categoriesAdapter.submitList(data)
                } else {
                    this.binding.arrowText.text = binding.root.context.getString(R.string.common_all)
                    this.binding.arrow.setImageResource(R.drawable.ic_arrow_down_variant_30)
                    categoriesAdapter.submitList(
                        data.take(3)
                    )
                }


                // Captures this bind's data, so toggling swaps between the full list and its first
                // three without asking for new items. The old state chooses the branch: expanded
                // collapses, and collapsed expands.
                this.binding.arrowContainer.setOnClickListener {
                    val current = isExpanded
                    isExpanded = !isExpanded
                    if (current) {
                        this.binding.arrowText.text = binding.root.context.getString(R.string.common_all)
                        this.binding.arrow.setImageResource(R.drawable.ic_arrow_down_variant_30)
                        categoriesAdapter.submitList(
                            data.take(3)
                        )
                    } else {
                        this.binding.arrowText.text = binding.root.context.getString(R.string.common_hide)
                        this.binding.arrow.setImageResource(R.drawable.ic_arrow_up_variant_30)
                        categoriesAdapter.submitList(data)
                    }
                }
            }
        }

        /**
         * A checkable tag row that works like SelectCategoryItem but emits the tag on the tag
         * flow.
         */
        class SelectTagItem(
            private val binding: LayoutItemMultipleSelectMenuBinding,
            val onClick: MutableSharedFlow<Tag>
        ) : ViewHolder(binding.root) {
            fun bind(item: Item.TagSelectItem) {
                binding.commonMultipleSelectMenuItemTitle.text = item.tag.name
                binding.commonMultipleSelectMenuItemCheck.isChecked = item.isChecked

                binding.root.setOnClickListener {
                    binding.scope?.launch {
                        delay(75)
                        onClick.emit(item.tag)
                    }
                }
            }
        }

        /**
         * A collapsible tag block that reuses the category chip layout and CategoriesAdapter, so
         * each tag is shown as a Category.
         */
        class SelectTagsItem(
            private val binding: LayoutItemFilterSelectCategoriesBinding,
            val onClick: MutableSharedFlow<Tag>
        ) : ViewHolder(binding.root) {

            private var isExpanded: Boolean = false

            private val tagsAdapter by lazyGet { CategoriesAdapter() }

            fun bind(item: Item.TagsSelectItem) {
                binding.title.text =
                    context.getString(R.string.events_filter_popular_tags)

                // Like the category block, it opens expanded when any tag is checked. The if/else
                // below sets the final arrow text and icon.
                isExpanded = item.checkedTags.isNotEmpty()
                this.binding.arrowText.text = binding.root.context.getString(R.string.common_hide)
                this.binding.arrow.setImageResource(R.drawable.ic_arrow_up_variant_30)

                val layoutManager =
                    FlexboxLayoutManager(binding.root.context).apply {
                        flexWrap = FlexWrap.WRAP
                        flexDirection = FlexDirection.ROW
                        justifyContent = JustifyContent.FLEX_START
                        alignItems = AlignItems.FLEX_START
                    }

                this.binding.categories.layoutManager = layoutManager
                this.binding.categories.adapter = tagsAdapter

                // Tags are shown as categories, so a clicked category is turned back into a tag.
                tagsAdapter.setOnCategoryListener(object : OnCategoryClickHandler {
                    override fun onCategoryClicked(category: Category) {
                        binding.scope?.launch {
                            delay(75)
                            // The emitted Tag is rebuilt from the row. It keeps the id and name,
                            // so it is not the instance held in item.tags.
                            emitTagsItemCategoryClick(category)
                        }
                    }
                })

                val data: List<CategoriesAdapter.CategoryItem> =
                    item.tags.map {
                        // Each tag becomes a Category with an id restored from the tag's unwrapped
                        // identity as a Long, its name as the title, empty icon URIs and the
                        // primary color. The check comes from membership in checkedTags.
                        CategoriesAdapter.CategoryItem(
                            category = Category(
                                id = CategoryId.restore(it.identity.unwrap().toLong()),
                                title = it.name,
                                icon = Uri.EMPTY,
                                iconGray = Uri.EMPTY,
                                color = context.getRgbColor(R.color.color_primary)
                            ),
                            isChecked = item.checkedTags.contains(it)
                        )
                    }

                if (isExpanded) {
                    this.binding.arrowText.text = binding.root.context.getString(R.string.common_hide)
                    this.binding.arrow.setImageResource(R.drawable.ic_arrow_up_variant_30)
                    tagsAdapter.submitList(data)
                } else {
                    this.binding.arrowText.text = binding.root.context.getString(R.string.common_all)
                    this.binding.arrow.setImageResource(R.drawable.ic_arrow_down_variant_30)
                    tagsAdapter.submitList(
                        data.take(3)
                    )
                }


                // Same toggle as the category block: it flips isExpanded and shows either the
                // first three chips or all of them from this bind's data.
                this.binding.arrowContainer.setOnClickListener {
                    val current = isExpanded
                    isExpanded = !isExpanded
                    if (current) {
                        this.binding.arrowText.text = binding.root.context.getString(R.string.common_all)
                        this.binding.arrow.setImageResource(R.drawable.ic_arrow_down_variant_30)
                        tagsAdapter.submitList(
                            data.take(3)
                        )
                    } else {
                        this.binding.arrowText.text = binding.root.context.getString(R.string.common_hide)
                        this.binding.arrow.setImageResource(R.drawable.ic_arrow_up_variant_30)
                        tagsAdapter.submitList(data)
                    }
                }
            }
        }

        /**
         * A single-select requirement row that emits the tapped requirement after 75 ms in
         * binding.scope, or not at all if the scope is null.
         */
        class SelectRequirements(
            private val binding: LayoutItemSingleSelectReversedMenuBinding,
            val onRequirementClick: MutableSharedFlow<VacancyRequirements>
        ) : ViewHolder(binding.root) {
            fun bind(item: Item.SelectRequirementsItem) {
                binding.commonSingleSelectReversedMenuItemTitle.text = item.requirement.title
                binding.commonSingleSelectReversedMenuItemCheck.isChecked = item.isChecked

                binding.root.setOnClickListener {
                    binding.scope?.launch {
                        delay(75)
                        onRequirementClick.emit(item.requirement)
                    }
                }
            }
        }

        /**
         * The select-all row reuses the multi-select layout with a fixed title and only sends
         * Unit, so the collector decides what "all" means.
         */
        class SelectAllCategories(
            private val binding: LayoutItemMultipleSelectMenuBinding,
            val onAllCategoriesClick: MutableSharedFlow<Unit>
        ) : ViewHolder(binding.root) {
            fun bind(item: Item.SelectAll) {
                binding.commonMultipleSelectMenuItemTitle.text = itemView.context.getString(R.string.common_select_all)
                binding.commonMultipleSelectMenuItemCheck.isChecked = item.isChecked
                // itemView is binding.root, so this is the same tap target the other multi-select
                // rows use.
                itemView.setOnClickListener {
                    binding.scope?.launch {
                        delay(75)
                        onAllCategoriesClick.emit(Unit)
                    }
                }
            }
        }

        /**
         * Shows the heading text. It has no listener and no state.
         */
        class CategoryTitle(
            private val binding: LayoutFilterTitleBinding
        ) : ViewHolder(binding.root) {
            fun bind(item: Item.CategoryTitle) {
                binding.title.text = item.title
            }
        }

        /**
         * City picker row. A tap only calls the callback, and the choosing happens elsewhere.
         */
        class CitySelection(
            private val binding: LayoutItemCitySelectorVariantBinding,
            private val onCitySelectionClick: () -> Unit
        ) : ViewHolder(binding.root) {
            fun bind(item: Item.CitySelectionItem) {
                // The default label is written before the settlement check, so a recycled holder
                // whose new item has no location or settlement does not keep the previous city.
                binding.text.text = "Все города"
                binding.root.setOnClickListener {
                    onCitySelectionClick()
                }
                // Replaces the label only when both the location and its settlement are non-null.
                item.location?.settlement?.let {
                    binding.text.text = it
                }
            }
        }

        /**
         * A collapsible horizontal strip of radius buttons whose selection goes to the callback as
         * a number.
         */
        class RadiusSelection(
            private val binding: LayoutItemFilterSelectRadiusBinding,
            private val onRadiusSelectionClick: (Int) -> Unit
        ) : ViewHolder(binding.root) {
            fun bind(item: Item.SelectRadiusItem) {
                // Only the listed values check a button. null and any other number leave the group
                // as it is.
                when (item.selectedRadius) {
                    null -> {}
                    1 -> binding.radius1.setChecked(binding.radiusRoot)
                    5 -> binding.radius5.setChecked(binding.radiusRoot)
                    10 -> binding.radius10.setChecked(binding.radiusRoot)
                    30 -> binding.radius30.setChecked(binding.radiusRoot)
                    50 -> binding.radius50.setChecked(binding.radiusRoot)
                    100 -> binding.radius100.setChecked(binding.radiusRoot)
                }
                val context = binding.root.context
                // The current state is read from the arrow label: "hide" collapses the strip and
                // "all" expands it. A label that is neither leaves the click doing nothing.
                binding.arrowContainer.setOnClickListener {
                    val string = binding.arrowText.text
                    if (string == context.getString(R.string.common_hide)) {
                        binding.arrowText.text = context.getString(R.string.common_all)
                        binding.arrow.setImageResource(R.drawable.ic_arrow_down_variant_30)
                        binding.radiusContainer.gone()
                    } else if (string == context.getString(R.string.common_all)) {
                        binding.arrowText.text = context.getString(R.string.common_hide)
                        binding.arrow.setImageResource(R.drawable.ic_arrow_up_variant_30)
                        binding.radiusContainer.visible()
                    }
                }

                // Button ids are mapped back to the same six numbers bind accepts. An unknown id,
                // or -1 when the check is cleared, sends nothing.
                binding.radiusContainer.setOnCheckedChangeListener { _, checkedId ->
                    when (checkedId) {
                        R.id.radius_1 -> onRadiusSelectionClick(1)
                        R.id.radius_5 -> onRadiusSelectionClick(5)
                        R.id.radius_10 -> onRadiusSelectionClick(10)
                        R.id.radius_30 -> onRadiusSelectionClick(30)
                        R.id.radius_50 -> onRadiusSelectionClick(50)
                        R.id.radius_100 -> onRadiusSelectionClick(100)
                    }
                }
            }

            // Checks the button and scrolls the radius strip to it once it has been laid out.
            private fun RadioButton.setChecked(horizontalScrollView: HorizontalScrollView) {
                // Checking a RadioButton inside a RadioGroup unchecks its siblings.
                isChecked = true

                val observer = viewTreeObserver

                // The button's x is only valid after layout, so the scroll waits for the next
                // global layout pass.
                observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // x is the button's left edge relative to its parent. Example: a button at
                        // x = 240 scrolls the strip so that 240 px is at its left edge.
                        horizontalScrollView.scrollTo(this@setChecked.x.toInt(), 0)
                        // The listener removes itself after one run, so later layouts do not
                        // scroll the strip back to this button.
                        this@setChecked.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
            }
        }

        /**
         * The compact online-mode filter. It assumes the item's root view is a RadioGroup and
         * reports taps through a lambda.
         */
        class OnlineStatusItem(
            private val binding: LayoutEventsFilterOnlineTypeBinding,
            private val onOnlineTypeClick: (OnlineStatus) -> Unit
        ) : ViewHolder(binding.root) {
            fun bind(item: Item.OnlineStatusItem) {
                val context = itemView.context

                // Exactly one button is checked per status. Because they share a RadioGroup,
                // checking one unchecks the others.
                when (item.onlineStatus) {
                    OnlineStatus.All -> {
                        (itemView as RadioGroup).findViewById<RadioButton>(R.id.events_filter_online_type_all).isChecked =
                            true
                    }

                    OnlineStatus.Online -> {
                        (itemView as RadioGroup).findViewById<RadioButton>(R.id.events_filter_online_type_online).isChecked =
                            true
                    }

                    OnlineStatus.Offline -> {
                        (itemView as RadioGroup).findViewById<RadioButton>(R.id.events_filter_online_type_offline).isChecked =
                            true
                    }
                }

                // ColorStateList takes the first spec that matches. Unchecked buttons match the
                // first spec, and checked, enabled ones fall through to the second.
                val states =
                    arrayOf(
                        intArrayOf(-android.R.attr.state_checked),
                        intArrayOf(android.R.attr.state_enabled)
                    )

                // The colors line up with the specs: color_icons when unchecked and color_primary
                // when checked and enabled.
                val colors =
                    intArrayOf(context.getSupportColor(R.color.color_icons), context.getSupportColor(R.color.color_primary))

                val colorStateList = ColorStateList(states, colors)

                // Click listeners, not checked-change listeners, are used, so tapping the already
                // selected button still reports its status, and the programmatic check above
                // reports nothing.
                binding.eventsFilterOnlineTypeAll.also {
                    it.buttonTintList = colorStateList

                    it.setOnClickListener { _ ->
                        onOnlineTypeClick(OnlineStatus.All)
                    }
                }

                binding.eventsFilterOnlineTypeOnline.also {
                    it.buttonTintList = colorStateList

                    it.setOnClickListener { _ ->
                        onOnlineTypeClick(OnlineStatus.Online)
                    }
                }

                binding.eventsFilterOnlineTypeOffline.also {
                    it.buttonTintList = colorStateList

                    it.setOnClickListener { _ ->
                        onOnlineTypeClick(OnlineStatus.Offline)
                    }
                }
            }
        }

        /**
         * The expandable online-mode filter with a title. It uses the same tint and tap handling
         * as OnlineStatusItem, plus a show/hide arrow.
         */
        class OnlineStatusItemExpanded(
            private val binding: LayoutItemFilterOnlineStatusExpandedBinding,
            private val onOnlineTypeClick: (OnlineStatus) -> Unit
        ) : ViewHolder(binding.root) {
            fun bind(item: Item.OnlineStatusItemExpanded) {
                val context = itemView.context
                binding.title.text = item.title

                // The buttons are reached through the binding, so this layout's root does not have
                // to be a RadioGroup.
                when (item.onlineStatus) {
                    OnlineStatus.All -> {
                        binding.eventsFilterOnlineTypeAll.isChecked = true
                    }

                    OnlineStatus.Online -> {
                        binding.eventsFilterOnlineTypeOnline.isChecked = true
                    }

                    OnlineStatus.Offline -> {
                        binding.eventsFilterOnlineTypeOffline.isChecked = true
                    }
                }

                val states =
                    arrayOf(
                        intArrayOf(-android.R.attr.state_checked),
                        intArrayOf(android.R.attr.state_enabled)
                    )

                val colors =
                    intArrayOf(context.getSupportColor(R.color.color_icons), context.getSupportColor(R.color.color_primary))

                val colorStateList = ColorStateList(states, colors)

                binding.eventsFilterOnlineTypeAll.also {
                    it.buttonTintList = colorStateList

                    it.setOnClickListener { _ ->
                        onOnlineTypeClick(OnlineStatus.All)
                    }
                }

                binding.eventsFilterOnlineTypeOnline.also {
                    it.buttonTintList = colorStateList

                    it.setOnClickListener { _ ->
                        onOnlineTypeClick(OnlineStatus.Online)
                    }
                }

                binding.eventsFilterOnlineTypeOffline.also {
                    it.buttonTintList = colorStateList

                    it.setOnClickListener { _ ->
                        onOnlineTypeClick(OnlineStatus.Offline)
                    }
                }
                // The state comes from the container's visibility, not from the arrow text. A
                // visible list hides and shows the "all" label, and a hidden one shows and shows
                // "hide".
                binding.arrowContainer.setOnClickListener {
                    if (binding.filterContainer.isVisible) {
                        binding.arrow.setImageResource(R.drawable.ic_arrow_down_variant_30)
                        binding.arrowText.text = binding.root.context.getString(R.string.common_all)
                        binding.filterContainer.gone()
                    } else {
                        binding.arrow.setImageResource(R.drawable.ic_arrow_up_variant_30)
                        binding.arrowText.text =
                            binding.root.context.getString(R.string.common_hide)
                        binding.filterContainer.visible()
                    }

                }
            }
        }

        /**
         * Age-limit picker row that reuses the city selector layout. A tap only calls the
         * callback.
         */
        class AgeRestrictionSelection(
            private val binding: LayoutItemCitySelectorVariantBinding,
            private val onAgeRestrictionClick: () -> Unit
        ) : ViewHolder(binding.root) {
            fun bind(item: Item.SelectAgeRestriction) {
                // Shows the chosen age's name, or the generic "select" string when no age is
                // chosen.
                binding.text.text = item.selectedAge?.ageName
                    ?: context.getString(R.string.common_select)
                binding.root.setOnClickListener {
                    onAgeRestrictionClick()
                }
            }
        }
    }

    /**
     * The ordinal of each constant is the RecyclerView view type, so getItemViewType and
     * onCreateViewHolder must map the same constants. A new row kind needs a branch in the item
     * mapping, in creation and in binding.
     */
    enum class ViewType {
        SelectCategoryItem,
        SelectCategoriesItem,
        SelectTagItem,
        SelectTagsItem,
        SelectAllCategories,
        SelectCityItem,
        SelectRequirementsItem,
        CategoryTitle,
        OnlineStatus,
        OnlineStatusExpanded,
        SelectRadius,
        SelectAgeRestriction
    }

    /**
     * Backing flows shared by all holders. Flows with no buffer are fed with a suspending emit
     * from the holders' coroutines, and flows with one buffer slot are fed with tryEmit from plain
     * lambdas.
     */
    private val _onCategoryItemClick = MutableSharedFlow<Category>()
    private val _onTagItemClick = MutableSharedFlow<Tag>()
    private val _onAllCategoriesClick = MutableSharedFlow<Unit>()
    /**
     * With one extra slot, tryEmit can succeed without suspending. If a subscriber has not taken
     * the previous value yet, tryEmit returns false and the new value is dropped. With no
     * subscribers, the value is dropped.
     */
    private val _onOnlineTypeClick = MutableSharedFlow<OnlineStatus>(extraBufferCapacity = 1)
    private val _onCitySelectionClick = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val _onRequirementClick = MutableSharedFlow<VacancyRequirements>()
    private val _onRadiusSelectionClick = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    private val _onAgeRestrictionClick = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * Public read-only views of the backing flows, so collectors cannot emit.
     */
    val onOnlineTypeClick: Flow<OnlineStatus> =
        _onOnlineTypeClick
    val onCitySelectionClick: Flow<Unit> =
        _onCitySelectionClick
    val onRequirementClick: Flow<VacancyRequirements> =
        _onRequirementClick
    val onRadiusSelectionClick: Flow<Int> =
        _onRadiusSelectionClick
    val onAgeRestrictionClick: Flow<Unit> =
        _onAgeRestrictionClick

    val onCategoryItemClick: Flow<Category> = _onCategoryItemClick

    val onTagItemClick: Flow<Tag> = _onTagItemClick

    val onAllCategoriesClick: Flow<Unit> = _onAllCategoriesClick

    /**
     * Maps each Item subtype to its row kind. Any new subtype added to the sealed class must be
     * listed here.
     */
    private fun getItemViewType(item: Item?): ViewType {
        return when (item) {
            is Item.CategorySelectItem -> ViewType.SelectCategoryItem
            is Item.CategoriesSelectItem -> ViewType.SelectCategoriesItem
            is Item.TagSelectItem -> ViewType.SelectTagItem
            is Item.TagsSelectItem -> ViewType.SelectTagsItem
            is Item.SelectAll -> ViewType.SelectAllCategories
            is Item.CitySelectionItem -> ViewType.SelectCityItem
            is Item.SelectRequirementsItem -> ViewType.SelectRequirementsItem
            is Item.CategoryTitle -> ViewType.CategoryTitle
            is Item.OnlineStatusItem -> ViewType.OnlineStatus
            is Item.OnlineStatusItemExpanded -> ViewType.OnlineStatusExpanded
            is Item.SelectRadiusItem -> ViewType.SelectRadius
            is Item.SelectAgeRestriction -> ViewType.SelectAgeRestriction
            // A null item fails with ContractException instead of getting a view type.
            null -> throw ContractException("Unsupported view type")
        }
    }

    /**
     * Returns the enum ordinal, which onCreateViewHolder turns back into a ViewType.
     */
    override fun getItemViewType(position: Int): Int {
        return getItemViewType(getItem(position)).ordinal
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // enumValue turns the Int back into the ViewType constant made by getItemViewType, and
        // each branch inflates that kind's layout without attaching it to the parent.
        return when (ViewType::class.enumValue(viewType)) {
            ViewType.SelectCategoryItem -> {
                ViewHolder.SelectCategoryItem(
                    LayoutItemMultipleSelectMenuBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    _onCategoryItemClick
                )
            }

            ViewType.SelectCategoriesItem -> {
                ViewHolder.SelectCategoriesItem(
                    binding = LayoutItemFilterSelectCategoriesBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    onClick = _onCategoryItemClick
                )
            }

            ViewType.SelectTagItem -> {
                ViewHolder.SelectTagItem(
                    LayoutItemMultipleSelectMenuBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    _onTagItemClick
                )
            }

            ViewType.SelectTagsItem -> {
                ViewHolder.SelectTagsItem(
                    binding = LayoutItemFilterSelectCategoriesBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    onClick = _onTagItemClick
                )
            }

            ViewType.SelectAllCategories -> {
                ViewHolder.SelectAllCategories(
                    LayoutItemMultipleSelectMenuBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    _onAllCategoriesClick
                )
            }

            ViewType.SelectRequirementsItem -> {
                ViewHolder.SelectRequirements(
                    LayoutItemSingleSelectReversedMenuBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    _onRequirementClick
                )
            }

            ViewType.CategoryTitle -> {
                ViewHolder.CategoryTitle(
                    LayoutFilterTitleBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            ViewType.OnlineStatus -> {
                ViewHolder.OnlineStatusItem(
                    LayoutEventsFilterOnlineTypeBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ) {
                    // The result of tryEmit is ignored, so a tap that finds the buffer slot full
                    // is lost.
                    _onOnlineTypeClick.tryEmit(it)
                }
            }

            ViewType.OnlineStatusExpanded -> {
                ViewHolder.OnlineStatusItemExpanded(
                    binding = LayoutItemFilterOnlineStatusExpandedBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                ) {
                    _onOnlineTypeClick.tryEmit(it)
                }
            }

            ViewType.SelectCityItem -> {
                ViewHolder.CitySelection(
                    binding = LayoutItemCitySelectorVariantBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                ) {
                    _onCitySelectionClick.tryEmit(Unit)
                }
            }

            ViewType.SelectRadius -> {
                ViewHolder.RadiusSelection(
                    binding = LayoutItemFilterSelectRadiusBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                ) {
                    _onRadiusSelectionClick.tryEmit(it)
                }
            }

            ViewType.SelectAgeRestriction -> {
                ViewHolder.AgeRestrictionSelection(
                    binding = LayoutItemCitySelectorVariantBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                ) {
                    _onAgeRestrictionClick.tryEmit(Unit)
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        // The holder was created for this position's view type, so each cast matches only while
        // the holder-to-item mappings in both whens agree. A mismatch would throw
        // ClassCastException.
        when (holder) {
            is ViewHolder.SelectCategoryItem -> holder.bind(getItem(position) as Item.CategorySelectItem)
            is ViewHolder.SelectCategoriesItem -> holder.bind(getItem(position) as Item.CategoriesSelectItem)
            is ViewHolder.SelectTagItem -> holder.bind(getItem(position) as Item.TagSelectItem)
            is ViewHolder.SelectTagsItem -> holder.bind(getItem(position) as Item.TagsSelectItem)
            is ViewHolder.SelectAllCategories -> holder.bind(getItem(position) as Item.SelectAll)
            is ViewHolder.CitySelection -> holder.bind(getItem(position) as Item.CitySelectionItem)
            is ViewHolder.SelectRequirements -> holder.bind(getItem(position) as Item.SelectRequirementsItem)
            is ViewHolder.CategoryTitle -> holder.bind(getItem(position) as Item.CategoryTitle)
            is ViewHolder.OnlineStatusItem -> holder.bind(getItem(position) as Item.OnlineStatusItem)
            is ViewHolder.OnlineStatusItemExpanded -> holder.bind(getItem(position) as Item.OnlineStatusItemExpanded)
            is ViewHolder.RadiusSelection -> holder.bind(getItem(position) as Item.SelectRadiusItem)
            is ViewHolder.AgeRestrictionSelection -> holder.bind(getItem(position) as Item.SelectAgeRestriction)
        }
    }
}
