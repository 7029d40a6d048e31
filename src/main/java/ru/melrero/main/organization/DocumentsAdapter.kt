/*
 * Lists File items by name in a ListAdapter. Each holder shares one flow, which the adapter
 * exposes read-only. Tapping a row emits that file's uri into the flow, and collectors of
 * onItemClick receive it.
 */
package ru.melrero.main.organization

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import common.library.android.widget.recycler_view.ItemCallbacks
import common.library.android.widget.scope
import common.library.core.EqualityComparators

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import ru.melrero.databinding.LayoutItemOrganizationDocumentBinding
import ru.melrero.domain.File

class DocumentsAdapter : ListAdapter<File, DocumentsAdapter.ViewHolder>(
  ItemCallbacks.of(
    EqualityComparators.natural(),
    EqualityComparators.content()
  )
) {
  /**
   * No replay is configured, so a click emitted while nothing collects is lost.
   */
  private val _onItemClick = MutableSharedFlow<Uri>()
  val onItemClick: Flow<Uri> get() = _onItemClick

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val binding = LayoutItemOrganizationDocumentBinding.inflate(
      LayoutInflater.from(parent.context),
      parent,
      false
    )
    return ViewHolder(
      binding = binding,
      onClick = _onItemClick
    )
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bind(getItem(position))
  }

  class ViewHolder(
    private val binding: LayoutItemOrganizationDocumentBinding,
    private val onClick: MutableSharedFlow<Uri>
  ) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: File) {
      // The listener is replaced on each bind, so a recycled row emits the uri of the item it
      // currently shows.
      itemView.setOnClickListener {
        // If the binding has no scope, the click emits nothing.
        binding.scope?.launch {
          onClick.emit(item.uri)
        }
      }
      binding.apply {
        organizationDocumentItem.text = item.name
      }
    }
  }
}
