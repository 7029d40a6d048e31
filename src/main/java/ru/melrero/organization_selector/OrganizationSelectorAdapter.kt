/*
 * Shows organizations in a RecyclerView, one title per row, and publishes the tapped Organization
 * through the onItemClick flow. Every ViewHolder gets the same shared flow. Because bind resets
 * the click listener, a recycled row emits its current item.
 */
package ru.melrero.organization_selector

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import common.library.android.widget.scope
import common.library.android.widget.recycler_view.ItemCallbacks
import common.library.core.EqualityComparators
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.melrero.databinding.LayoutItemOrganizationSelectorBinding
import ru.melrero.domain.profile.Organization

class OrganizationSelectorAdapter : ListAdapter<Organization, OrganizationSelectorAdapter.ViewHolder>(
  itemCallback()
) {

  /**
   * With no replay or buffer, emit suspends until collectors take the value, and with no collector
   * the click is dropped.
   */
  private val _onItemClick = MutableSharedFlow<Organization>()

  val onItemClick: Flow<Organization> get() = _onItemClick

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): ViewHolder {
    return ViewHolder(
      binding = LayoutItemOrganizationSelectorBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      ),
      onClick = _onItemClick
    )
  }

  override fun onBindViewHolder(
    holder: ViewHolder,
    position: Int
  ) {
    holder.bind(getItem(position))
  }

  class ViewHolder(
    private val binding: LayoutItemOrganizationSelectorBinding,
    private val onClick: MutableSharedFlow<Organization>
  ) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Organization) {
      binding.organizationSelectorItemTitle.text = item.name
      // The click is lost when binding.scope is null.
      binding.root.setOnClickListener { binding.scope?.launch { onClick.emit(item) } }
    }

  }

}


/**
 * Identity and content use the same comparator, so a changed organization is treated as removed
 * and re-added, not updated.
 */
private inline fun itemCallback(): DiffUtil.ItemCallback<Organization> =
  ItemCallbacks.of(idComparator = EqualityComparators.value(), contentComparator = EqualityComparators.value())
