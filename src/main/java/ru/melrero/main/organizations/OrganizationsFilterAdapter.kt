/*
 * Drives the organizations filter screen as a RecyclerView list of mixed rows: titles, a city
 * picker, verification radio buttons, single category checkboxes, a collapsible category chip
 * grid, an organization type list and additional info chips. A caller submits a list of Item
 * values. Each Item subtype maps to one ViewType, and its ordinal is the RecyclerView view type.
 * onCreateViewHolder turns that number back into the matching ViewHolder subclass, and
 * onBindViewHolder passes it the cast item. The adapter never edits its own list: every tap is
 * emitted into one of six shared flows exposed read-only, so the bound Item values change only
 * when a new list is submitted. Each Item has two comparisons: equalTo uses the fields that
 * identify a row, and contentEqualTo also weighs selection state.
 */
package ru.melrero.main.organizations

import android.net.Uri
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import common.library.android.getRgbColor
import common.library.android.getSupportColor
import common.library.android.string.rString
import common.library.android.string.RString
import common.library.android.widget.gone
import common.library.android.widget.scope
import common.library.android.widget.recycler_view.ItemCallbacks
import common.library.android.widget.recycler_view.context
import common.library.core.EqualityComparable
import common.library.core.EqualityComparators
import common.library.core.EqualityContentComparable
import common.library.core.contract.ContractException
import common.library.core.enumValue
import common.library.core.lazyGet
import kotlinx.collections.immutable.PersistentSet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.melrero.R
import ru.melrero.categories_selector.CategoriesAdapter
import ru.melrero.categories_selector.CategoriesAdapter.CategoryItem
import ru.melrero.categories_selector.OnCategoryClickHandler
import ru.melrero.databinding.LayoutFilterTitleBinding
import ru.melrero.databinding.LayoutItemCitySelectorVariantBinding
import ru.melrero.databinding.LayoutItemFilterSelectCategoriesBinding
import ru.melrero.databinding.LayoutItemMultipleSelectMenuBinding
import ru.melrero.databinding.LayoutOrganizationsFilterVerificationTypeBinding
import ru.melrero.domain.Category
import ru.melrero.domain.CategoryId
import ru.melrero.domain.OrganizationType
import ru.melrero.domain.VerificationStatus
import ru.melrero.domain.common.Location
import ru.melrero.main.organizations.OrganizationTypesAdapter.OrganizationTypeItem
import ru.melrero.main.organizations.OrganizationsFilterAdapter.Item.AdditionalInfoSelectionItem
import ru.melrero.main.organizations.OrganizationsFilterAdapter.Item.CategoriesSelectItem
import ru.melrero.main.organizations.OrganizationsFilterAdapter.Item.CategorySelectItem
import ru.melrero.main.organizations.OrganizationsFilterAdapter.Item.CitySelectionItem
import ru.melrero.main.organizations.OrganizationsFilterAdapter.Item.OrganizationTypeSelectionItem
import ru.melrero.main.organizations.OrganizationsFilterAdapter.Item.SelectAll
import ru.melrero.main.organizations.OrganizationsFilterAdapter.Item.Title
import ru.melrero.main.organizations.OrganizationsFilterAdapter.Item.VerificationStatusItem
import java.util.Objects

/**
 * The diff callback is built from Item's natural and content comparators. A row's identity fields
 * and its selection fields are therefore compared separately, as the Item class below defines
 * them.
 */
class OrganizationsFilterAdapter :
    ListAdapter<OrganizationsFilterAdapter.Item, OrganizationsFilterAdapter.ViewHolder>(
        ItemCallbacks.of(EqualityComparators.natural(), EqualityComparators.content())
    ) {
    /**
     * Each tap source has its own MutableSharedFlow with no replay and no buffer. emit suspends
     * until every current collector has taken the value, and a value emitted while nothing
     * collects is dropped rather than kept for a later collector.
     */
    private val _onCategoryItemClick = MutableSharedFlow<Category>()
    /**
     * Fed only by the SelectAll row, which has no data of its own to send, so the value is Unit.
     */
    private val _onAllCategoriesClick = MutableSharedFlow<Unit>()
    /**
     * Receives the fixed status of whichever radio button was tapped, not the status of the bound
     * item.
     */
    private val _onVerificationTypeClick = MutableSharedFlow<VerificationStatus>()
    /**
     * Fed by taps on the city row; the row sends no city, only the fact of the tap.
     */
    private val _onCitySelectionClick = MutableSharedFlow<Unit>()
    /**
     * Receives the organization type tapped in the OrganizationTypeSelection list.
     */
    private val _onOrganizationTypeClick = MutableSharedFlow<OrganizationType>()
    /**
     * Carries the AdditionalInfo entry, not a Category; AdditionalInfoSelection maps each chip tap
     * back to its entry before emitting.
     */
    private val _onAdditionalInfoClick = MutableSharedFlow<AdditionalInfo>()

    /**
     * Public read-only views of the private flows, so outside code can collect taps but cannot
     * emit into them.
     */
    val onCategoryItemClick: Flow<Category>
        get() = _onCategoryItemClick
    val onAllCategoriesClick: Flow<Unit>
        get() = _onAllCategoriesClick
    val onVerificationTypeClick: Flow<VerificationStatus>
        get() = _onVerificationTypeClick
    val onCitySelectionClick: Flow<Unit>
        get() = _onCitySelectionClick
    val onOrganizationTypeClick: Flow<OrganizationType>
        get() = _onOrganizationTypeClick
    val onAdditionalInfoClick: Flow<AdditionalInfo>
        get() = _onAdditionalInfoClick

    /**
     * Maps each Item subtype to exactly one ViewType. The when is exhaustive over the sealed
     * class, so a new Item subtype does not compile until it gets a ViewType here. A null item
     * raises ContractException instead of producing a view type.
     */
    private fun Item?.viewType() = when (this) {
        null -> throw ContractException("Unsupported view type")
        is CategorySelectItem -> ViewType.SelectCategoryItem
        is CategoriesSelectItem -> ViewType.SelectCategoriesItem
        is SelectAll -> ViewType.SelectAllCategories
        is Title -> ViewType.Title
        is VerificationStatusItem -> ViewType.SelectVerificationStatusItem
        is CitySelectionItem -> ViewType.SelectCityItem
        is OrganizationTypeSelectionItem -> ViewType.SelectionOrganizationType
        is AdditionalInfoSelectionItem -> ViewType.SelectAdditionalInfo
    }

    /**
     * The enum ordinal is the integer view type, so the order of ViewType entries fixes these
     * numbers. For example, a CitySelectionItem gives SelectCityItem, whose ordinal is 1.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType().ordinal
    }

    /**
     * Turns the ordinal back into a ViewType and inflates the matching binding without attaching
     * it to parent, because RecyclerView attaches the view itself. Each holder gets the private
     * flow it emits into. The categories, organization type and additional info rows all inflate
     * the same layout but keep separate view types, so a recycled holder of one kind is never
     * rebound with another kind's item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewTypeEnum = ViewType::class.enumValue(viewType)
        return when (viewTypeEnum) {
            ViewType.SelectCategoryItem -> ViewHolder.SelectCategoryItem(
                binding = LayoutItemMultipleSelectMenuBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onClick = _onCategoryItemClick
            )

            // Shares the category flow with the single checkbox rows, so a collector cannot tell
            // from the value which kind of row was tapped.
            ViewType.SelectCategoriesItem -> ViewHolder.SelectCategoriesItem(
                binding = LayoutItemFilterSelectCategoriesBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onClick = _onCategoryItemClick
            )

            ViewType.SelectAllCategories -> ViewHolder.SelectAllCategories(
                binding = LayoutItemMultipleSelectMenuBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onAllCategoriesClick = _onAllCategoriesClick
            )

            ViewType.Title -> ViewHolder.CategoryTitle(
                binding = LayoutFilterTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            ViewType.SelectVerificationStatusItem -> ViewHolder.SelectVerificationStatusItem(
                binding = LayoutOrganizationsFilterVerificationTypeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onVerificationTypeClick = _onVerificationTypeClick
            )

            ViewType.SelectCityItem -> ViewHolder.CitySelection(
                binding = LayoutItemCitySelectorVariantBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onCitySelectionClick = _onCitySelectionClick
            )

            ViewType.SelectionOrganizationType -> ViewHolder.OrganizationTypeSelection(
                binding = LayoutItemFilterSelectCategoriesBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onOrganizationTypeClick = _onOrganizationTypeClick
            )

            // Reuses the categories chip layout; the holder hides its expand arrow because this
            // row has no collapsed state.
            ViewType.SelectAdditionalInfo -> ViewHolder.AdditionalInfoSelection(
                binding = LayoutItemFilterSelectCategoriesBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onClick = _onAdditionalInfoClick
            )
        }
    }

    /**
     * Dispatches on holder type and casts the item at the same position. The cast matches because
     * the holder type was chosen from this item's view type. Every holder resets all its views and
     * listeners on each bind, because a recycled holder still shows its previous item.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder.SelectAllCategories -> holder.bind(getItem(position) as SelectAll)
            is ViewHolder.CategoryTitle -> holder.bind(getItem(position) as Title)
            is ViewHolder.SelectCategoryItem -> holder.bind(getItem(position) as CategorySelectItem)
            is ViewHolder.SelectCategoriesItem -> holder.bind(
                getItem(position) as CategoriesSelectItem
            )

            is ViewHolder.SelectVerificationStatusItem -> holder.bind(
                getItem(position) as VerificationStatusItem
            )

            is ViewHolder.CitySelection -> holder.bind(getItem(position) as CitySelectionItem)
            is ViewHolder.OrganizationTypeSelection -> holder.bind(getItem(position) as OrganizationTypeSelectionItem)
            is ViewHolder.AdditionalInfoSelection -> holder.bind(getItem(position) as AdditionalInfoSelectionItem)
        }
    }

    /**
     * equalTo decides identity: for the set-based rows it compares only the offered options, and
     * for SelectAll it compares isChecked. contentEqualTo adds selection fields such as isChecked,
     * checkedCategories or selectedInfoItems. contentHashCode hashes the same fields that
     * contentEqualTo compares. Every branch first checks that the other item is the same subtype,
     * so rows of different kinds never compare equal.
     */
    sealed class Item : EqualityComparable<Item>, EqualityContentComparable<Item> {
        /**
         * Generated data class equality compares title, which is the same field that equalTo and
         * contentEqualTo use.
         */
        data class Title(val title: String) : Item()
        /**
         * equals goes through equalTo, so text plays no part: SelectAll("A", true) equals
         * SelectAll(null, true). hashCode uses isChecked alone to stay consistent with that
         * equals.
         */
        data class SelectAll(val text: String? = null, val isChecked: Boolean) : Item() {
            override fun equals(other: Any?): Boolean = other is SelectAll && equalTo(other)

            override fun hashCode(): Int = isChecked.hashCode()
        }

        /**
         * Generated equals compares the status, which is also the only field both comparisons use.
         * A row with another status therefore counts as a different item, not as changed content.
         */
        data class VerificationStatusItem(
            val verificationStatus: VerificationStatus
        ) : Item()

        /**
         * equals ignores isChecked, so CategorySelectItem(c, true) equals CategorySelectItem(c,
         * false); only contentEqualTo notices the toggle. hashCode hashes category alone to match
         * that equals.
         */
        data class CategorySelectItem(val category: Category, val isChecked: Boolean) : Item() {
            override fun equals(other: Any?): Boolean = other is CategorySelectItem && equalTo(other)

            override fun hashCode(): Int = category.hashCode()
        }

        /**
         * Identity is the set of offered categories; checkedCategories counts only for content.
         * Set equality goes by elements, so the same categories in a different insertion order
         * still compare equal.
         */
        data class CategoriesSelectItem(
            val categories: PersistentSet<Category>,
            val checkedCategories: PersistentSet<Category>
        ) : Item() {
            override fun equals(other: Any?): Boolean = other is CategoriesSelectItem && equalTo(other)

            override fun hashCode(): Int = categories.hashCode()
        }

        /**
         * A null location means no city is chosen; CitySelection then shows the all-cities text.
         */
        data class CitySelectionItem(
            val location: Location? = null
        ) : Item()

        /**
         * Identity is the offered set of types. selectedOrganizationType, which is null when
         * nothing is picked, counts only for content, and it also decides whether the list opens
         * expanded.
         */
        data class OrganizationTypeSelectionItem(
            val organizationTypes: PersistentSet<OrganizationType>,
            val selectedOrganizationType: OrganizationType?
        ) : Item() {
            override fun equals(other: Any?): Boolean =
                other is OrganizationTypeSelectionItem && equalTo(other)

            override fun hashCode(): Int = organizationTypes.hashCode()
        }

        /**
         * Identity is the offered set of entries; selectedInfoItems marks which chips are checked
         * and counts only for content.
         */
        data class AdditionalInfoSelectionItem(
            val infoItems: PersistentSet<AdditionalInfo>,
            val selectedInfoItems: PersistentSet<AdditionalInfo>
        ) : Item() {
            override fun equals(other: Any?): Boolean =
                other is AdditionalInfoSelectionItem && equalTo(other)

            override fun hashCode(): Int = infoItems.hashCode()
        }

        final override fun equalTo(
            that: Item
        ): Boolean = when (this) {
            is SelectAll -> that is SelectAll && isChecked == that.isChecked
            is Title -> that is Title && title == that.title
            is VerificationStatusItem ->
                that is VerificationStatusItem && verificationStatus == that.verificationStatus

            is CategorySelectItem -> that is CategorySelectItem && category == that.category
            is CategoriesSelectItem -> that is CategoriesSelectItem &&
                    categories == that.categories

            is CitySelectionItem -> that is CitySelectionItem && location == that.location
            is OrganizationTypeSelectionItem -> that is OrganizationTypeSelectionItem
                    && organizationTypes == that.organizationTypes

            is AdditionalInfoSelectionItem -> that is AdditionalInfoSelectionItem
                    && infoItems == that.infoItems
        }

        /**
         * Repeats every identity test from equalTo and adds each subtype's selection field. Title,
         * VerificationStatusItem and CitySelectionItem have no extra field, so for them content
         * equality is the same as identity.
         */
        final override fun contentEqualTo(that: Item): Boolean = when (this) {
            is SelectAll -> that is SelectAll && isChecked == that.isChecked
            is Title -> that is Title && title == that.title
            is VerificationStatusItem ->
                that is VerificationStatusItem && verificationStatus == that.verificationStatus

            is CategorySelectItem ->
                that is CategorySelectItem && category == that.category &&
                        isChecked == that.isChecked

            is CategoriesSelectItem -> that is CategoriesSelectItem &&
                    categories == that.categories &&
                    checkedCategories == that.checkedCategories

            is CitySelectionItem -> that is CitySelectionItem &&
                    location == that.location

            is OrganizationTypeSelectionItem -> that is OrganizationTypeSelectionItem
                    && organizationTypes == that.organizationTypes &&
                    selectedOrganizationType == that.selectedOrganizationType

            is Item.AdditionalInfoSelectionItem -> that is Item.AdditionalInfoSelectionItem &&
                    infoItems == that.infoItems &&
                    selectedInfoItems == that.selectedInfoItems
        }

        /**
         * Built from exactly the fields contentEqualTo compares, so items with equal content
         * always hash equal. A CitySelectionItem without a location hashes to 0.
         */
        final override fun contentHashCode(): Int = when (this) {
            is SelectAll -> isChecked.hashCode()
            is Title -> title.hashCode()
            is VerificationStatusItem -> verificationStatus.hashCode()
            is CategorySelectItem -> Objects.hash(category, isChecked)
            is CategoriesSelectItem -> Objects.hash(categories, checkedCategories)
            is CitySelectionItem -> location?.hashCode() ?: 0
            is OrganizationTypeSelectionItem -> Objects.hash(organizationTypes, selectedOrganizationType)
            is AdditionalInfoSelectionItem -> Objects.hash(infoItems, selectedInfoItems)
        }
    }

    /**
     * Each subclass holds its binding and the flow it emits into. Tap listeners ask binding.scope
     * for a coroutine scope on every tap and drop the tap when it is null. They emit inside a
     * launched coroutine because emit suspends.
     */
    sealed class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        class SelectCategoriesItem(
            private val binding: LayoutItemFilterSelectCategoriesBinding,
            internal val onClick: MutableSharedFlow<Category>
        ) : ViewHolder(binding.root) {
            /**
             * Reset on every bind from the item, so a user's open or closed choice lasts only
             * until the row is rebound.
             */
            private var isExpanded: Boolean = false
            /**
             * Created on first access and then reused by this holder across binds; each bind
             * replaces its click handler and its list.
             */
            private val categoriesAdapter by lazyGet {
                CategoriesAdapter()
            }

            /**
             * Builds a chip for every offered category, marking those found in checkedCategories.
             * It shows all chips when expanded, or only the first three in the set's iteration
             * order when collapsed. Example: five categories with one checked opens expanded, with
             * five chips and the hide label; with none checked it shows three chips and the all
             * label. With three or fewer categories, both states show the same chips.
             */
            fun bind(item: CategoriesSelectItem) {
                binding.title.setText(context.getString(R.string.field_organization_categories))
                isExpanded = item.checkedCategories.isNotEmpty()
                // The handler only forwards the tapped category; it changes no check marks itself.
                categoriesAdapter.setOnCategoryListener(
                    object : OnCategoryClickHandler {
                        override fun onCategoryClicked(category: Category) {
                            val scope = binding.scope ?: return
                            scope.launch {
                                onClick.emit(category)
                            }
                        }
                    }
                )
                // Chips run left to right, wrap onto new lines and align to the start. A new
                // layout manager is attached on every bind.
                val layoutManager = FlexboxLayoutManager(binding.root.context).apply {
                    flexWrap = FlexWrap.WRAP
                    flexDirection = FlexDirection.ROW
                    justifyContent = JustifyContent.FLEX_START
                    alignItems = AlignItems.FLEX_START
                }
                binding.categories.layoutManager = layoutManager
                binding.categories.adapter = categoriesAdapter
                // Mapped once per bind and captured by the arrow listener below, so toggling
                // reuses this bind's chips until the next bind.
                val allCategories = item.categories.map {
                    CategoryItem(
                        category = it, isChecked = item.checkedCategories.contains(it)
                    )
                }
                if (isExpanded) {
                    binding.arrowText.text = binding.root.context.getString(R.string.common_hide)
                    binding.arrow.setImageResource(R.drawable.ic_arrow_up_variant_30)
                    categoriesAdapter.submitList(allCategories)
                } else {
                    binding.arrowText.text = binding.root.context.getString(R.string.common_all)
                    binding.arrow.setImageResource(R.drawable.ic_arrow_down_variant_30)
                    categoriesAdapter.submitList(allCategories.take(3))
                }
                // Flips isExpanded and resubmits either the full or the trimmed list. Both
                // branches repeat the initial setup, so the label and arrow icon stay in step with
                // what is shown.
                binding.arrowContainer.setOnClickListener {
                    isExpanded = !isExpanded
                    if (isExpanded) {
                        binding.arrowText.text = binding.root.context.getString(R.string.common_hide)
                        binding.arrow.setImageResource(R.drawable.ic_arrow_up_variant_30)
                        categoriesAdapter.submitList(allCategories)
                    } else {
                        binding.arrowText.text = binding.root.context.getString(R.string.common_all)
                        binding.arrow.setImageResource(R.drawable.ic_arrow_down_variant_30)
                        categoriesAdapter.submitList(allCategories.take(3))
                    }
                }
            }
        }

        class SelectCategoryItem(
            private val binding: LayoutItemMultipleSelectMenuBinding,
            internal val onClick: MutableSharedFlow<Category>
        ) : ViewHolder(binding.root) {
            /**
             * The checkbox only mirrors item.isChecked. A tap anywhere on the row emits the
             * category, and the checkbox is set from the item again on the next bind.
             */
            fun bind(item: CategorySelectItem) {
                binding.commonMultipleSelectMenuItemTitle.text = item.category.title
                binding.commonMultipleSelectMenuItemCheck.isChecked = item.isChecked
                binding.root.setOnClickListener {
                    val scope = binding.scope ?: return@setOnClickListener
                    scope.launch {
                        onClick.emit(item.category)
                    }
                }
            }
        }

        class AdditionalInfoSelection(
            private val binding: LayoutItemFilterSelectCategoriesBinding,
            internal val onClick: MutableSharedFlow<AdditionalInfo>
        ) : ViewHolder(binding.root) {
            private val adapter by lazyGet {
                CategoriesAdapter()
            }

            /**
             * Shows AdditionalInfo entries through CategoriesAdapter by wrapping each one in a
             * Category. The category id comes from the entry id, the image URIs are empty and the
             * color is the primary color. The arrow container is hidden, so every entry is always
             * listed.
             */
            fun bind(item: AdditionalInfoSelectionItem) {
                binding.title.text =binding.root.context.getString(R.string.organization_additional)
                binding.arrowContainer.gone()
                adapter.setOnCategoryListener(
                    object : OnCategoryClickHandler {
                        // Searches item.infoItems for the entry whose id restores to the tapped
                        // category's id. Example: the chip built from HasVacancy, id 400, carries
                        // CategoryId.restore(400), which matches, so HasVacancy is emitted. A tap
                        // with no match is ignored, and ids must stay distinct for the first match
                        // to be the right one.
                        override fun onCategoryClicked(category: Category) {
                            // Categories here are built from AdditionalInfo ids, so map the click back
                            val info = item.infoItems
                                .firstOrNull { CategoryId.restore(it.id.toLong()) == category.id } ?: return
                            val scope = binding.scope ?: return
                            scope.launch {
                                onClick.emit(info)
                            }
                        }
                    }
                )
                val layoutManager = FlexboxLayoutManager(binding.root.context).apply {
                    flexWrap = FlexWrap.WRAP
                    flexDirection = FlexDirection.ROW
                    justifyContent = JustifyContent.FLEX_START
                    alignItems = AlignItems.FLEX_START
                }
                binding.categories.layoutManager = layoutManager
                binding.categories.adapter = adapter
                // Titles come from infoName resolved with this row's context, falling back to an
                // empty title when that gives null. A chip is checked when its entry is in
                // selectedInfoItems.
                val categories = item.infoItems.map {
                    CategoryItem(
                        category = Category(
                            CategoryId.restore(it.id.toLong()),
                            it.infoName.asString(binding.root.context) ?: "",
                            Uri.EMPTY,
                            Uri.EMPTY,
                            context.getRgbColor(R.color.color_primary)
                        ),
                        isChecked = item.selectedInfoItems.contains(it)
                    )
                }
                adapter.submitList(categories)
            }
        }

        class OrganizationTypeSelection(
            private val binding: LayoutItemFilterSelectCategoriesBinding,
            internal val onOrganizationTypeClick: MutableSharedFlow<OrganizationType>
        ) : ViewHolder(binding.root) {
            /**
             * Reset on every bind from whether a type is selected, so a manual toggle lasts only
             * until the next bind.
             */
            private var isExpanded: Boolean = false
            private val organizationTypesAdapter by lazyGet {
                OrganizationTypesAdapter()
            }

            /**
             * Opens expanded only when a type is selected; collapsed, it lists the first four
             * types in set order. Selection is single: a row is checked only when it equals
             * selectedOrganizationType, so with none selected no row is checked. Example: six
             * types and no selection show four rows and the all label.
             */
            fun bind(item: OrganizationTypeSelectionItem) {
                isExpanded = item.selectedOrganizationType != null
                binding.title.text =
                    binding.root.context.getString(R.string.organization_type)
                binding.arrow.setImageResource(R.drawable.ic_arrow_up_variant_30)
                organizationTypesAdapter.setOnOrganizationTypeListener(
                    object : OnOrganizationTypeClickHandler {
                        override fun onOrganizationTypeClicked(organizationType: OrganizationType) {
                            val scope = binding.scope ?: return
                            scope.launch {
                                onOrganizationTypeClick.emit(organizationType)
                            }
                        }
                    }
                )
                // A vertical LinearLayoutManager puts one type per row, unlike the wrapping chip
                // grids.
                binding.categories.adapter = organizationTypesAdapter
                binding.categories.layoutManager =
                    LinearLayoutManager(context)
                // Built once per bind and captured by the arrow listener, so toggling shows this
                // bind's selection until the row is rebound.
                val allCategories = item.organizationTypes.map {
                    OrganizationTypeItem(
                        organizationType = it,
                        isChecked = item.selectedOrganizationType == it
                    )
                }
                if (isExpanded) {
                    binding.arrowText.text = binding.root.context.getString(R.string.common_hide)
                    binding.arrow.setImageResource(R.drawable.ic_arrow_up_variant_30)
                    organizationTypesAdapter.submitList(allCategories)
                } else {
                    binding.arrowText.text = binding.root.context.getString(R.string.common_all)
                    binding.arrow.setImageResource(R.drawable.ic_arrow_down_variant_30)
                    organizationTypesAdapter.submitList(allCategories.take(4))
                }
                // Flips isExpanded and switches between all types and the first four, updating the
                // label and arrow to match.
                binding.arrowContainer.setOnClickListener {
                    isExpanded = !isExpanded
                    if (isExpanded) {
                        binding.arrowText.text = binding.root.context.getString(R.string.common_hide)
                        binding.arrow.setImageResource(R.drawable.ic_arrow_up_variant_30)
                        organizationTypesAdapter.submitList(allCategories)
                    } else {
                        binding.arrowText.text = binding.root.context.getString(R.string.common_all)
                        binding.arrow.setImageResource(R.drawable.ic_arrow_down_variant_30)
                        organizationTypesAdapter.submitList(allCategories.take(4))
                    }
                }
            }
        }

        class CitySelection(
            private val binding: LayoutItemCitySelectorVariantBinding,
            internal val onCitySelectionClick: MutableSharedFlow<Unit>
        ) : ViewHolder(binding.root) {
            /**
             * Every tap emits Unit; the row holds no choice itself, and the text it shows comes
             * only from the bound item's location.
             */
            fun bind(item: CitySelectionItem) {
                binding.root.setOnClickListener {
                    val scope = binding.scope ?: return@setOnClickListener
                    scope.launch {
                        onCitySelectionClick.emit(Unit)
                    }
                }
                // Without a settlement the row reads "all cities" again.
                binding.text.text = item.location?.settlement
                    ?: binding.root.context.getString(R.string.field_city_all)
            }
        }

        /**
         * Used for every Title item, whatever section it heads.
         */
        class CategoryTitle(
            private val binding: LayoutFilterTitleBinding,
        ) : ViewHolder(binding.root) {
            fun bind(item: Title) {
                binding.title.text = item.title
            }
        }

        class SelectVerificationStatusItem(
            private val binding: LayoutOrganizationsFilterVerificationTypeBinding,
            internal val onVerificationTypeClick: MutableSharedFlow<VerificationStatus>
        ) : ViewHolder(binding.root) {
            /**
             * Checks the radio button for the item's status, found by id in itemView. It then
             * gives all three buttons the same tint and a click listener that emits that button's
             * fixed status.
             */
            fun bind(item: VerificationStatusItem) {
                // This local context is taken from itemView and used for the color lookups below.
                val context = itemView.context
                when (item.verificationStatus) {
                    VerificationStatus.All -> itemView
                        .findViewById<RadioButton>(R.id.organizations_filter_online_type_all)
                        .isChecked = true

                    VerificationStatus.Verified -> itemView
                        .findViewById<RadioButton>(R.id.organizations_filter_online_type_verified)
                        .isChecked = true

                    VerificationStatus.NotVerified -> itemView
                        .findViewById<RadioButton>(R.id.organizations_filter_online_type_not_verified)
                        .isChecked = true
                }
                // ColorStateList uses the first state set that matches. An unchecked button
                // matches the first entry and gets color_icons; a checked, enabled button fails
                // the first entry, matches state_enabled and gets color_primary.
                val states = arrayOf(
                    intArrayOf(-android.R.attr.state_checked),
                    intArrayOf(android.R.attr.state_enabled)
                )
                val colors = intArrayOf(
                    context.getSupportColor(R.color.color_icons),
                    context.getSupportColor(R.color.color_primary)
                )
                val stateList = ColorStateList(states, colors)
                binding.organizationsFilterOnlineTypeAll.buttonTintList = stateList
                // Each listener emits its own button's status rather than the bound item's status,
                // so the tap reports the choice just made.
                binding.organizationsFilterOnlineTypeAll.setOnClickListener {
                    val scope = binding.scope ?: return@setOnClickListener
                    scope.launch {
                        onVerificationTypeClick.emit(VerificationStatus.All)
                    }
                }
                binding.organizationsFilterOnlineTypeVerified.buttonTintList = stateList
                binding.organizationsFilterOnlineTypeVerified.setOnClickListener {
                    val scope = binding.scope ?: return@setOnClickListener
                    scope.launch {
                        onVerificationTypeClick.emit(VerificationStatus.Verified)
                    }
                }
                binding.organizationsFilterOnlineTypeNotVerified.buttonTintList = stateList
                binding.organizationsFilterOnlineTypeNotVerified.setOnClickListener {
                    val scope = binding.scope ?: return@setOnClickListener
                    scope.launch {
                        onVerificationTypeClick.emit(VerificationStatus.NotVerified)
                    }
                }
            }
        }

        class SelectAllCategories(
            private val binding: LayoutItemMultipleSelectMenuBinding,
            internal val onAllCategoriesClick: MutableSharedFlow<Unit>
        ) : ViewHolder(binding.root) {
            /**
             * Falls back to the common select-all string when text is null. The checkbox mirrors
             * isChecked, and a row tap emits Unit into the select-all flow.
             */
            fun bind(item: SelectAll) {
                binding.commonMultipleSelectMenuItemTitle.text = item.text
                    ?: context.getString(R.string.common_select_all)
                binding.commonMultipleSelectMenuItemCheck.isChecked = item.isChecked
                binding.root.setOnClickListener {
                    val scope = binding.scope ?: return@setOnClickListener
                    scope.launch {
                        onAllCategoriesClick.emit(Unit)
                    }
                }
            }
        }
    }

    /**
     * Filter flags shown as chips by AdditionalInfoSelection. id is passed through
     * CategoryId.restore both to build each chip's category id and to map taps back to the entry,
     * so ids must stay unique within this enum. infoName is a string resource wrapped as RString
     * and resolved at bind time.
     */
    enum class AdditionalInfo(
        val infoName: RString,
        val tag: String,
        val id: Int
    ) {
        DobroCenter(
            R.string.organization_category_dobro_center.rString,
            "dobroCenter",
            100
        ),
        SoNkoList(
            R.string.organization_category_so_nko_list.rString,
            "soNkoList",
            200
        ),
        GrantFond(R.string.organization_category_grant_fond.rString, "grantFond", 300),
        HasVacancy(R.string.organization_category_has_vacancy.rString, "hasVacancy", 400),
        /**
         * A separate enum from VerificationStatus; this entry only produces an additional info
         * chip and does not drive the radio buttons.
         */
        Verified(R.string.organization_category_verified.rString, "verified", 500)

    }

    /**
     * The ordinals are the view type numbers: Title 0, SelectCityItem 1,
     * SelectVerificationStatusItem 2, and so on up to SelectAdditionalInfo 7. Both directions of
     * the mapping read this one enum, so reordering keeps them consistent. A new entry needs a
     * branch in the viewType when and in onCreateViewHolder.
     */
    enum class ViewType {
        Title,
        SelectCityItem,
        SelectVerificationStatusItem,
        SelectCategoryItem,
        SelectCategoriesItem,
        SelectAllCategories,
        SelectionOrganizationType,
        SelectAdditionalInfo
    }
}
