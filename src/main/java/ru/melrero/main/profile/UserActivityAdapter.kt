/*
 * Shows a user's activity profile as a RecyclerView list with three kinds of rows: category
 * headers with hour totals, activity report rows and blood donation cards. The adapter turns each
 * Item subclass into a ViewType ordinal. It creates the matching ViewHolder from that ordinal and
 * binds it by casting the item back to its subclass. Category and organizer taps are not handled
 * here: holders emit the tapped domain object into MutableSharedFlow instances owned by the
 * adapter, exposed as read-only Flow properties for a collector to act on. Donation cards keep
 * their expanded state locally inside the bound holder.
 */
package ru.melrero.main.profile

import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel

import common.library.android.string.span.Spans
import common.library.android.string.span.spannedString
import common.library.android.widget.gone
import common.library.android.widget.scope
import common.library.android.widget.isGoneVisible
import common.library.android.widget.toDp
import common.library.android.widget.visible
import common.library.android.widget.recycler_view.ItemCallbacks
import common.library.android.widget.recycler_view.context
import common.library.core.EqualityComparable
import common.library.core.EqualityComparators
import common.library.core.EqualityContentComparable
import common.library.core.collection.nullIfEmpty
import common.library.core.contract.ContractException
import common.library.core.enumValue
import common.library.core.float_.formatHours

import java.time.ZonedDateTime
import java.util.Objects

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import ru.melrero.R
import ru.melrero.core.format.DisplayFormat
import ru.melrero.databinding.LayoutItemProfileVolunteerBookActivityReportBinding
import ru.melrero.databinding.LayoutItemProfileVolunteerBookCategoryBinding
import ru.melrero.databinding.LayoutItemVolunteerBookDonationBinding
import ru.melrero.databinding.LayoutItemVolunteerBookExpandDonationBinding
import ru.melrero.domain.Category
import ru.melrero.domain.CategoryId
import ru.melrero.domain.profile.ActivityReport
import ru.melrero.domain.profile.Organizer
import ru.melrero.domain.profile.VolunteerBook
import ru.melrero.images

/**
 * displayFormat is shared by every Report and Donation holder for rating and date text. List
 * diffing is given the natural and content comparators, which the Item subclasses implement
 * through equalTo and contentEqualTo.
 */
class UserActivityAdapter(
    private val displayFormat: DisplayFormat
) : ListAdapter<UserActivityAdapter.Item, UserActivityAdapter.ViewHolder>(
    ItemCallbacks.of(EqualityComparators.natural(), EqualityComparators.content())
) {

    /**
     * These shared flows are created with no replay and no buffer. An emit therefore waits for
     * active collectors, and a tap made while nothing collects is dropped. Holders receive only
     * the mutable side.
     */
    private val _onCategoryExpandClick = MutableSharedFlow<Category>()
    /**
     * Emits the category of a collapsed header that was tapped.
     */
    val onCategoryExpandClick: Flow<Category> get() = _onCategoryExpandClick

    /**
     * Collapse clicks are emitted instead of expand clicks when the tapped header item is already
     * expanded.
     */
    private val _onCategoryCollapseClick = MutableSharedFlow<Category>()
    val onCategoryCollapseClick: Flow<Category> get() = _onCategoryCollapseClick

    /**
     * Receives the organizer of a report whose organization block was tapped.
     */
    private val _onOrganizerClick = MutableSharedFlow<Organizer>()
    val onOrganizerClick: Flow<Organizer> get() = _onOrganizerClick

    private val _onDonationExpandClick = MutableSharedFlow<VolunteerBook.BloodDonation>()
    val onDonationExpandClick: Flow<VolunteerBook.BloodDonation> get() = _onDonationExpandClick

    private val _onDonationCollapseClick = MutableSharedFlow<VolunteerBook.BloodDonation>()
    val onDonationCollapseClick: Flow<VolunteerBook.BloodDonation> get() = _onDonationCollapseClick

    /**
     * The enum ordinal doubles as RecyclerView's view type id. onCreateViewHolder turns it back
     * with enumValue, so both directions rely on the same ViewType constant order.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType().ordinal
    }

    /**
     * Each branch inflates its binding without attaching it to parent (the false flag), leaving
     * RecyclerView to add the view. It also hands the holder the shared flows that holder emits
     * into.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (ViewType::class.enumValue(viewType)) {
            ViewType.Category -> ViewHolder.Category(
                LayoutItemProfileVolunteerBookCategoryBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                _onCategoryExpandClick,
                _onCategoryCollapseClick
            )

            ViewType.Report -> ViewHolder.Report(
                LayoutItemProfileVolunteerBookActivityReportBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                displayFormat,
                _onOrganizerClick
            )

            ViewType.Donation -> ViewHolder.Donation(
                LayoutItemVolunteerBookDonationBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                displayFormat,
                _onDonationExpandClick,
                _onDonationCollapseClick
            )
        }
    }

    /**
     * The casts hold because each holder was created for the view type computed from the item at
     * that position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder.Category -> holder.bind(getItem(position) as Item.CategoryItem)
            is ViewHolder.Report -> holder.bind(getItem(position) as Item.ReportItem)
            is ViewHolder.Donation -> holder.bind(getItem(position) as Item.DonationItem)
        }
    }

    /**
     * Each item has two notions of sameness. equalTo, equals and hashCode compare only the
     * identifying field, while contentEqualTo and contentHashCode cover every displayed field. A
     * change in hours or flags therefore reads as the same item with new content.
     */
    sealed class Item : EqualityComparable<Item>, EqualityContentComparable<Item> {
        data class CategoryItem(
            val category: Category,
            val completedHours: Float,
            val verifiedHours: Float,
            val isExpanded: Boolean
        ) : Item() {
            /**
             * Two category rows are the same row when their category is equal, whatever their
             * hours or expanded state.
             */
            override fun equalTo(other: Item): Boolean {
                return other is CategoryItem && category == other.category
            }

            /**
             * Replaces the data-class equals so that equality, and hashCode below, follow equalTo
             * instead of all constructor properties. For example, two CategoryItem values with the
             * same category but 4.0 and 5.5 completed hours are equal.
             */
            override fun equals(other: Any?): Boolean {
                return other is CategoryItem && equalTo(other)
            }

            override fun hashCode(): Int {
                return category.hashCode()
            }

            /**
             * Compares every property, so any change in completed or verified hours, or a flip of
             * isExpanded, counts as a content change.
             */
            override fun contentEqualTo(other: Item): Boolean {
                return other is CategoryItem && category == other.category && completedHours == other.completedHours && verifiedHours == other.verifiedHours && isExpanded == other.isExpanded
            }

            override fun contentHashCode(): Int {
                return Objects.hash(category, completedHours, verifiedHours, isExpanded)
            }
        }

        /**
         * A report row carries its category id and its position flags within a run of reports. The
         * flags drive the divider, padding and corner shape in the Report holder.
         */
        data class ReportItem(
            val activityReport: ActivityReport,
            val categoryId: CategoryId,
            val isFirstItem: Boolean,
            val isLastItem: Boolean
        ) : Item() {
            /**
             * Identity is the report alone, so a report moving between first, middle and last
             * positions counts as a content change, not a new row.
             */
            override fun equalTo(other: Item): Boolean {
                return other is ReportItem && activityReport == other.activityReport
            }

            override fun equals(other: Any?): Boolean {
                return other is ReportItem && equalTo(other)
            }

            override fun hashCode(): Int {
                return activityReport.hashCode()
            }

            override fun contentEqualTo(other: Item): Boolean {
                return other is ReportItem && activityReport == other.activityReport && categoryId == other.categoryId && isFirstItem == other.isFirstItem && isLastItem == other.isLastItem
            }

            override fun contentHashCode(): Int {
                return Objects.hash(activityReport, categoryId, isFirstItem, isLastItem)
            }
        }

        /**
         * A donation card is identified and compared by the donation object alone, so equalTo and
         * contentEqualTo give the same answer.
         */
        data class DonationItem(
            val donation: VolunteerBook.BloodDonation
        ) : Item() {
            override fun equalTo(other: Item): Boolean {
                return other is DonationItem && donation == other.donation
            }

            override fun equals(other: Any?): Boolean {
                return other is DonationItem && equalTo(other)
            }

            override fun hashCode(): Int {
                return donation.hashCode()
            }

            override fun contentEqualTo(other: Item): Boolean {
                return other is DonationItem && donation == other.donation
            }

            override fun contentHashCode(): Int {
                return donation.hashCode()
            }
        }
    }

    /**
     * The when covers every Item subclass, so only a null receiver reaches the throwing branch.
     */
    private fun Item?.viewType(): ViewType {
        return when (this) {
            is Item.CategoryItem -> ViewType.Category
            is Item.ReportItem -> ViewType.Report
            is Item.DonationItem -> ViewType.Donation
            // The receiver is nullable, so null needs its own branch for the when to be
            // exhaustive; reaching it throws ContractException.
            null -> throw ContractException("Unsupported view type")
        }
    }

    /**
     * Constant order fixes the ordinals used as view type ids.
     */
    enum class ViewType {
        Category,
        Report,
        Donation
    }

    /**
     * Sealed, so the when in onBindViewHolder covers all three holders without an else branch.
     */
    sealed class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * The domain Category type is written fully qualified because this holder class is itself
         * named Category.
         */
        class Category(
            private val binding: LayoutItemProfileVolunteerBookCategoryBinding,
            private val onItemExpandClick: MutableSharedFlow<ru.melrero.domain.Category>,
            private val onItemCollapseClick: MutableSharedFlow<ru.melrero.domain.Category>
        ) : ViewHolder(binding.root) {
            /**
             * Sets every view on each call, since a recycled holder keeps whatever a previous item
             * left.
             */
            fun bind(item: Item.CategoryItem) {
                binding.root.setOnClickListener {
                    // If binding.scope is null, nothing is launched and the tap has no effect. The
                    // listener reads the item captured at bind time, so the row changes only when
                    // a later bind delivers a flipped isExpanded.
                    binding.scope?.launch {
                        if (item.isExpanded) {
                            onItemCollapseClick.emit(item.category)
                        } else {
                            onItemExpandClick.emit(item.category)
                        }
                    }
                }
                images.load(item.category.icon).into(binding.profileVolunteerBookCategoryItemIcon)
                binding.profileVolunteerBookCategoryItemTitle.setText(item.category.title)
                // Builds the subtitle in this order: hours label, completed hours, a comma,
                // verified label, a verified icon, verified hours. color_main spans are attached
                // along the way, and both numbers go through formatHours.
                binding.profileVolunteerBookCategoryItemSubtitle.setText(context.spannedString {
                    this.append(R.string.profile_volunteer_book_hours_with_colon)
                        .spans { ForegroundColorSpan(context.getColor(R.color.color_main)) }
                        .append(' ')
                        .append(item.completedHours.formatHours())
                        .spans { ForegroundColorSpan(context.getColor(R.color.color_main)) }
                        .append(",")
                        .spans { ForegroundColorSpan(context.getColor(R.color.color_main)) }
                        .append(' ')
                        .append(R.string.profile_volunteer_book_verified_with_colon)
                        .spans { ForegroundColorSpan(context.getColor(R.color.color_main)) }
                        .append(' ')
                        .append()
                        .image(R.drawable.ic_profile_volunteer_book_verified)
                        .append(' ')
                        .append(item.verifiedHours.formatHours())
                        .spans { ForegroundColorSpan(context.getColor(R.color.color_main)) }
                })
                // The arrow points up while expanded and down while collapsed.
                images
                    .load(if (item.isExpanded) R.drawable.ic_arrow_up_variant_30 else R.drawable.ic_arrow_down_variant_30)
                    .into(binding.profileVolunteerBookCategoryItemArrow)
                // Expanded headers square off their bottom corners so the card can continue into
                // report rows, whose top corners are square in both Report branches. Collapsed
                // headers round all four corners at 16dp.
                if (item.isExpanded) {
                    val shapeAppearanceModel = ShapeAppearanceModel.builder()
                        .setTopLeftCorner(CornerFamily.ROUNDED, 16.toDp)
                        .setTopRightCorner(CornerFamily.ROUNDED, 16f.toDp)
                        .setBottomLeftCorner(CornerFamily.ROUNDED, 0f)
                        .setBottomRightCorner(CornerFamily.ROUNDED, 0f)
                        .build()
                    binding.card.shapeAppearanceModel = shapeAppearanceModel
                } else {
                    val shapeAppearanceModel = ShapeAppearanceModel.builder()
                        .setTopLeftCorner(CornerFamily.ROUNDED, 16.toDp)
                        .setTopRightCorner(CornerFamily.ROUNDED, 16f.toDp)
                        .setBottomLeftCorner(CornerFamily.ROUNDED, 16.toDp)
                        .setBottomRightCorner(CornerFamily.ROUNDED, 16.toDp)
                        .build()
                    binding.card.shapeAppearanceModel = shapeAppearanceModel
                }
            }
        }

        /**
         * Shows one activity report. The position flags from ReportItem decide how this row joins
         * its neighbours.
         */
        class Report(
            private val binding: LayoutItemProfileVolunteerBookActivityReportBinding,
            private val displayFormat: DisplayFormat,
            private val onOrganizerClick: MutableSharedFlow<Organizer>
        ) : ViewHolder(binding.root) {

            fun bind(item: Item.ReportItem) {
                binding.profileVolunteerBookActivityReportItemTitle.setText(item.activityReport.title)
                // The subtitle is removed from the layout entirely when the report has no vacancy
                // name.
                binding.profileVolunteerBookActivityReportItemSubtitle
                    .isGoneVisible = item.activityReport.vacancyName != null
                binding.profileVolunteerBookActivityReportItemSubtitle.setText(item.activityReport.vacancyName)
                // The data line lists hours, rating and date, with bold colored labels and three
                // spaces between groups. The date is the start day alone when dateEnded is null;
                // otherwise it is start and end joined by " - ". Both use the dotted
                // day-month-year format.
                binding.profileVolunteerBookActivityReportItemData.setText(
                    context.spannedString {
                        this.append(R.string.profile_volunteer_book_time_hours_with_colon)
                            .spans { ForegroundColorSpan(context.getColor(R.color.color_main)) }
                            .style(Spans.Typeface.Bold)
                            .append(' ')
                            .append(item.activityReport.completedHours.formatHours())
                            .spans { ForegroundColorSpan(context.getColor(R.color.color_main)) }
                            .append(' ')
                            .append(' ')
                            .append(' ')
                            .append(R.string.profile_volunteer_book_rating_with_colon)
                            .spans { ForegroundColorSpan(context.getColor(R.color.color_main)) }
                            .style(Spans.Typeface.Bold)
                            .append(' ')
                            .append()
                            .image(R.drawable.ic_star_12)
                            .append(' ')
                            .append(item.activityReport.rating?.let {
                                // A missing rating prints "-" instead of a formatted value.
                                displayFormat.ratingFormatter().format(it)
                            } ?: "-")
                            .spans { ForegroundColorSpan(context.getColor(R.color.color_main)) }
                            .append(' ')
                            .append(' ')
                            .append(' ')
                            .append(R.string.field_date_with_colon)
                            .spans { ForegroundColorSpan(context.getColor(R.color.color_main)) }
                            .style(Spans.Typeface.Bold)
                            .append(' ')
                            .append(
                                displayFormat.dayMonthYearFormatterDotted()
                                    .format(item.activityReport.dateStarted.toLocalDate()) +
                                        (item.activityReport.dateEnded?.let {
                                            " - " + displayFormat.dayMonthYearFormatterDotted()
                                                .format(it.toLocalDate())
                                        } ?: "")
                            )
                    }
                )
                // The organizer logo is cropped to a circle.
                images
                    .load(item.activityReport.organizer.icon)
                    .circleCrop()
                    .into(binding.profileVolunteerBookActivityReportItemOrganizationLogo)
                binding.profileVolunteerBookActivityReportItemOrganizationTitle.setText(item.activityReport.organizer.name)
                // Only the organization block reacts to taps. The emit runs in binding.scope and
                // is skipped when that scope is null.
                binding.profileVolunteerBookActivityReportItemOrganization.setOnClickListener {
                    binding.scope?.launch {
                        onOrganizerClick.emit(item.activityReport.organizer)
                    }
                }

                // Both branches reset divider, bottom padding and corners, because a recycled
                // holder may have shown a different position before. The last row gets no divider,
                // 16dp bottom padding and rounded bottom corners; other rows get a divider, no
                // bottom padding and square corners.
                if (item.isLastItem) {
                    binding.divider.gone()
                    binding.container.setPadding(
                        binding.container.paddingLeft,
                        binding.container.paddingTop,
                        binding.container.paddingRight,
                        16.toDp.toInt()
                    )
                    val shapeAppearanceModel = ShapeAppearanceModel.builder()
                        .setTopLeftCorner(CornerFamily.ROUNDED, 0.toDp)
                        .setTopRightCorner(CornerFamily.ROUNDED, 0.toDp)
                        .setBottomLeftCorner(CornerFamily.ROUNDED, 16.toDp)
                        .setBottomRightCorner(CornerFamily.ROUNDED, 16.toDp)
                        .build()
                    binding.root.shapeAppearanceModel = shapeAppearanceModel
                } else {
                    binding.divider.visible()
                    binding.container.setPadding(
                        binding.container.paddingLeft,
                        binding.container.paddingTop,
                        binding.container.paddingRight,
                        0.toDp.toInt()
                    )
                    val shapeAppearanceModel = ShapeAppearanceModel.builder()
                        .setTopLeftCorner(CornerFamily.ROUNDED, 0.toDp)
                        .setTopRightCorner(CornerFamily.ROUNDED, 0.toDp)
                        .setBottomLeftCorner(CornerFamily.ROUNDED, 0.toDp)
                        .setBottomRightCorner(CornerFamily.ROUNDED, 0.toDp)
                        .build()
                    binding.root.shapeAppearanceModel = shapeAppearanceModel
                }

                // Runs after the bottom-padding step and reads paddingBottom back, so the two
                // settings combine. For example, a lone report that is both first and last ends
                // with 0dp top, 16dp bottom, no divider and rounded bottom corners.
                if (item.isFirstItem) {
                    binding.container.setPadding(
                        binding.container.paddingLeft,
                        0.toDp.toInt(),
                        binding.container.paddingRight,
                        binding.container.paddingBottom
                    )
                } else {
                    binding.container.setPadding(
                        binding.container.paddingLeft,
                        16.toDp.toInt(),
                        binding.container.paddingRight,
                        binding.container.paddingBottom
                    )
                }
            }
        }

        /**
         * Shows a donation summary card that expands in place to list donation dates grouped by
         * year.
         */
        class Donation(
            private val binding: LayoutItemVolunteerBookDonationBinding,
            private val displayFormat: DisplayFormat,
            private val onItemExpandClick: MutableSharedFlow<VolunteerBook.BloodDonation>,
            private val onItemCollapseClick: MutableSharedFlow<VolunteerBook.BloodDonation>
        ) : ViewHolder(binding.root) {

            /**
             * Tracks the rows this holder added to datesContainer, so the next bind removes
             * exactly those before adding new ones. Rows from earlier donations would otherwise
             * pile up in a recycled card.
             */
            private val dateRows = mutableListOf<View>()

            /**
             * First resets the arrow, corners and hidden date list, so every bind starts collapsed
             * whatever the holder showed before.
             */
            fun bind(item: Item.DonationItem) {
                // Expanded state lives only in this local, which the click listener below
                // captures. A rebind creates a new one set to false.
                var isExpanded = false
                images.load(R.drawable.ic_arrow_down_variant_30).into(binding.arrow)
                binding.card.shapeAppearanceModel = ShapeAppearanceModel.builder()
                    .setTopLeftCorner(CornerFamily.ROUNDED, 16.toDp)
                    .setTopRightCorner(CornerFamily.ROUNDED, 16f.toDp)
                    .setBottomLeftCorner(CornerFamily.ROUNDED, 16.toDp)
                    .setBottomRightCorner(CornerFamily.ROUNDED, 16.toDp)
                    .build()
                binding.datesContainer.gone()

                // Honorary donors get a highlighted card with the award date
                if (item.donation.awardTitle == "Почетный донор России") {
                    // Honorary cards get 16dp above and below the date list and show the award
                    // tile, subtitle and icon.
                    binding.datesContainer.setPadding(
                        binding.card.contentPaddingLeft,
                        16.toDp.toInt(),
                        binding.card.contentPaddingRight,
                        16.toDp.toInt()
                    )
                    binding.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_honorary_donor))
                    binding.honoraryDonorTile.visible()
                    binding.honoraryDonorSubTile.visible()
                    // When awardDate is null, the current time is formatted instead.
                    binding.honoraryDonorSubTile.setText(
                        displayFormat.dateZonedFormatter().format(item.donation.awardDate ?: ZonedDateTime.now())
                    )
                    binding.honoraryDonorIcon.visible()
                } else {
                    // Other cards get no top padding on the date list, 16dp bottom content padding
                    // on the card and a white background. They hide the honorary views so a
                    // recycled honorary card does not carry them over.
                    binding.datesContainer.setPadding(
                        binding.card.contentPaddingLeft,
                        0.toDp.toInt(),
                        binding.card.contentPaddingRight,
                        16.toDp.toInt()
                    )
                    binding.card.setContentPadding(
                        binding.card.contentPaddingLeft,
                        binding.card.contentPaddingTop,
                        binding.card.contentPaddingRight,
                        16.toDp.toInt()
                    )
                    binding.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_white))
                    binding.honoraryDonorTile.gone()
                    binding.honoraryDonorSubTile.gone()
                    binding.honoraryDonorIcon.gone()
                }

                // The donation count is formatted into a string resource together with its label.
                binding.donationsCount.setText(context.getString(R.string.profile_volunteer_book_donations_count, item.donation.donationsCount))
                dateRows.forEach { binding.datesContainer.removeView(it) }
                dateRows.clear()
                // nullIfEmpty turns an empty list into null, so no rows are inflated for a
                // donation without year groups.
                item.donation.donations.nullIfEmpty()?.forEach { donations ->
                    val expandDonationBinding = LayoutItemVolunteerBookExpandDonationBinding.inflate(LayoutInflater.from(context), binding.datesContainer, false)
                    expandDonationBinding.dateNumber.setText(donations.year.toString())
                    // The count label shows how many dates the year has; a year with 3 dates
                    // passes "3" into common_count_with_value.
                    expandDonationBinding.count.setText(context.getString(R.string.common_count_with_value, donations.dates.size.toString()))
                    // Dates are joined with three spaces, so dates a, b and c become "a   b   c".
                    expandDonationBinding.dates.setText(donations.dates.joinToString("   "))

                    // Each row is added to the container and also remembered in dateRows for
                    // removal on the next bind.
                    binding.datesContainer.addView(expandDonationBinding.root)
                    dateRows.add(expandDonationBinding.root)

                    // The row whose year group equals the last group hides its divider, leaving no
                    // line below the final year.
                    if (donations == item.donation.donations.lastOrNull()) {
                        expandDonationBinding.divider.gone()
                    }
                }
                // Tapping the card flips the local flag and redraws the arrow, the corners and the
                // visibility of the date list.
                binding.card.setOnClickListener {
                    isExpanded = !isExpanded

                    images
                        .load(if (isExpanded) R.drawable.ic_arrow_up_variant_30 else R.drawable.ic_arrow_down_variant_30)
                        .into(binding.arrow)

                    // When expanded, the bottom corners are square and the date list shows below
                    // the summary. When collapsed, all corners are 16dp and the list is hidden.
                    if (isExpanded) {
                        val shapeAppearanceModel = ShapeAppearanceModel.builder()
                            .setTopLeftCorner(CornerFamily.ROUNDED, 16.toDp)
                            .setTopRightCorner(CornerFamily.ROUNDED, 16f.toDp)
                            .setBottomLeftCorner(CornerFamily.ROUNDED, 0f)
                            .setBottomRightCorner(CornerFamily.ROUNDED, 0f)
                            .build()
                        binding.card.shapeAppearanceModel = shapeAppearanceModel

                        binding.datesContainer.visible()
                    } else {
                        val shapeAppearanceModel = ShapeAppearanceModel.builder()
                            .setTopLeftCorner(CornerFamily.ROUNDED, 16.toDp)
                            .setTopRightCorner(CornerFamily.ROUNDED, 16f.toDp)
                            .setBottomLeftCorner(CornerFamily.ROUNDED, 16.toDp)
                            .setBottomRightCorner(CornerFamily.ROUNDED, 16.toDp)
                            .build()
                        binding.card.shapeAppearanceModel = shapeAppearanceModel

                        binding.datesContainer.gone()
                    }
                }
            }
        }
    }
}
