/*
 * Shows a vacancy request's requirements in a RecyclerView as one title row plus one row per
 * requirement, which is either tappable with a check box or read-only with a status icon. The
 * caller submits a list of sealed Item values. getItemViewType maps each item to a ViewType,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder fills that holder from the
 * same item. Taps on checkable rows go into one shared flow that every checkable holder receives
 * at creation, and callers see it read-only as onRequirementClick.
 */
package ru.melrero.main.vacancy_request

import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import common.library.android.string.span.spannedString
import common.library.android.widget.scope
import common.library.android.widget.recycler_view.ItemCallbacks
import common.library.core.EqualityComparable
import common.library.core.EqualityComparators
import common.library.core.EqualityContentComparable
import common.library.core.contentEqualTo
import common.library.core.contract.ContractException
import common.library.core.enumValue
import common.library.core.identityHashCode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.melrero.R
import ru.melrero.core.setHtmlText
import ru.melrero.databinding.LayoutItemMultipleSelectMenuBinding
import ru.melrero.databinding.LayoutItemNonSelectMenuBinding
import ru.melrero.databinding.LayoutItemVacancyRequestFieldsTitleBinding
import ru.melrero.domain.vacancy.Requirement
import ru.melrero.images

/**
 * Old and new lists are compared through these two comparators, which rely on each Item's equalTo
 * and contentEqualTo overrides.
 */
class VacancyRequestRequirementsAdapter : ListAdapter<VacancyRequestRequirementsAdapter.Item, VacancyRequestRequirementsAdapter.ViewHolder>(
  ItemCallbacks.of(
    EqualityComparators.natural(),
    EqualityComparators.content()
  )
) {

  /**
   * The flow is created with no replay and no buffer, so a tap emitted while nobody is collecting
   * is dropped rather than queued.
   */
  private val _onRequirementClick = MutableSharedFlow<Requirement>()
  val onRequirementClick: Flow<Requirement> = _onRequirementClick

  // The ViewType ordinal is used as the RecyclerView view type.
  override fun getItemViewType(position: Int): Int = when (getItem(position)) {
    is Item.CheckableRequirementItem -> ViewType.CheckableRequirement.ordinal
    is Item.NonCheckableRequirementItem -> ViewType.NonCheckableRequirement.ordinal
    is Item.RequirementsTitleItem -> ViewType.RequirementsTitle.ordinal
    // A null entry in the submitted list has no row type, so it fails here.
    null -> throw ContractException("Unsupported view type")
  }

  /**
   * viewType is the value getItemViewType produced, converted back to the enum. All three cases
   * are handled, so the when needs no else branch.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = when (ViewType::class.enumValue(viewType)) {
    // Every checkable holder gets this same flow, so taps from any row reach the single
    // onRequirementClick stream.
    ViewType.CheckableRequirement -> ViewHolder.CheckableRequirement(
      binding = LayoutItemMultipleSelectMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false),
      onClick = _onRequirementClick
    )
    ViewType.NonCheckableRequirement -> ViewHolder.NonCheckableRequirement(
      binding = LayoutItemNonSelectMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )
    ViewType.RequirementsTitle -> ViewHolder.RequirementsTitle(
      binding = LayoutItemVacancyRequestFieldsTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )
  }

  /**
   * The casts hold because each holder was created for the view type of the item at this position.
   */
  override fun onBindViewHolder(holder: ViewHolder, position: Int) = when (holder) {
    is ViewHolder.CheckableRequirement -> holder.bind(getItem(position) as Item.CheckableRequirementItem)
    is ViewHolder.NonCheckableRequirement -> holder.bind(getItem(position) as Item.NonCheckableRequirementItem)
    is ViewHolder.RequirementsTitle -> holder.bind()
  }

  sealed class Item : EqualityComparable<Item>, EqualityContentComparable<Item> {

    data class NonCheckableRequirementItem(
      val requirement: Requirement
    ) : Item() {

      /**
       * The subtype check makes a checkable item and a non-checkable item for the same requirement
       * unequal. Changing a row's kind is therefore treated as a different item.
       */
      override fun equalTo(other: Item): Boolean =
        other is NonCheckableRequirementItem && requirement == other.requirement

      override fun equals(other: Any?): Boolean =
        other is NonCheckableRequirementItem && equalTo(other)

      override fun hashCode(): Int = requirement.hashCode()

      override fun contentEqualTo(other: Item): Boolean =
        other is NonCheckableRequirementItem && requirement.contentEqualTo(other.requirement)

      override fun contentHashCode(): Int = requirement.contentHashCode()
    }

    data class CheckableRequirementItem(
      val requirement: Requirement
    ) : Item() {

      override fun equalTo(other: Item): Boolean =
        other is CheckableRequirementItem && requirement == other.requirement

      override fun equals(other: Any?): Boolean =
        other is CheckableRequirementItem && equalTo(other)

      override fun hashCode(): Int = requirement.hashCode()

      override fun contentEqualTo(other: Item): Boolean =
        other is CheckableRequirementItem && requirement.contentEqualTo(other.requirement)

      override fun contentHashCode(): Int = requirement.contentHashCode()
    }

    object RequirementsTitleItem : Item() {

      /**
       * RequirementsTitleItem is a singleton, so equality and both hashes rest on identity alone.
       */
      override fun equalTo(other: Item): Boolean = other === RequirementsTitleItem

      override fun equals(other: Any?): Boolean = other === RequirementsTitleItem

      override fun hashCode(): Int = identityHashCode()

      override fun contentEqualTo(other: Item): Boolean = other === RequirementsTitleItem

      override fun contentHashCode(): Int = identityHashCode()
    }
  }

  sealed class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    class CheckableRequirement(
      private val binding: LayoutItemMultipleSelectMenuBinding,
      private val onClick: MutableSharedFlow<Requirement>,
    ) : ViewHolder(binding.root) {

      fun bind(item: Item.CheckableRequirementItem) {
        // The listener is replaced on every bind, so it always captures the item now shown and not
        // one from an earlier recycled position.
        binding.root.setOnClickListener {
          // emit is a suspend call, so it runs in a coroutine from the binding's scope. When that
          // scope is null, the tap does nothing.
          binding.scope?.launch { onClick.emit(item.requirement) }
        }
        // This row renders the title as HTML, while the non-checkable row sets it as plain text.
        binding.commonMultipleSelectMenuItemTitle.setHtmlText(item.requirement.title)
        binding.commonMultipleSelectMenuItemCheck.isChecked = item.requirement.isChecked
      }
    }

    class NonCheckableRequirement(
      private val binding: LayoutItemNonSelectMenuBinding,
    ) : ViewHolder(binding.root) {

      fun bind(item: Item.NonCheckableRequirementItem) {
        with(binding) {
          commonNonSelectMenuItemTitle.text = item.requirement.title
          this@NonCheckableRequirement.images
            .load(
              if (item.requirement.isChecked) R.drawable.ic_check_circle
              else R.drawable.ic_warning
            )
            .into(commonNonSelectMenuItemCheck)
        }
      }
    }

    class RequirementsTitle(
      private val binding: LayoutItemVacancyRequestFieldsTitleBinding,
    ) : ViewHolder(binding.root) {

      fun bind() {
        // Builds the localized requirements label followed by an asterisk, and applies a
        // ForegroundColorSpan in the accent colour through the spans call.
        binding.vacancyRequestFieldsTitle.text = itemView.context.spannedString {
          val requirementsTitle = itemView.context.getString(R.string.vacancy_request_requirements)
          append(requirementsTitle)
            .append('*')
            .spans { ForegroundColorSpan(itemView.context.getColor(R.color.color_accent)) }
        }
      }
    }
  }

  /**
   * Both getItemViewType and onCreateViewHolder go through this enum's ordinals, so reordering it
   * changes the numbers but not the mapping.
   */
  enum class ViewType {
    NonCheckableRequirement, CheckableRequirement, RequirementsTitle
  }
}
