/*
 * Shows report images as center-cropped thumbnails, each with a delete button, and turns delete
 * taps into a flow. The adapter hands its one shared flow to every holder it creates. A holder
 * emits its bound file when its delete button is tapped, and callers collect onDeleteImageClick.
 */
package ru.melrero.main.task_report

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import common.library.android.widget.scope
import common.library.android.widget.recycler_view.ItemCallbacks
import common.library.core.EqualityComparators
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.melrero.databinding.LayoutTaskReportImageItemBinding
import ru.melrero.domain.targeted_help.File
import ru.melrero.images

class ImagesAdapter : ListAdapter<File, ImagesAdapter.ViewHolder>(
    ItemCallbacks.of(
        EqualityComparators.value(),
        EqualityComparators.value()
    )
) {

    /**
     * The flow has no replay or buffer, so a delete tap made while nothing collects is lost, and
     * emit suspends until collectors take it.
     */
    val onDeleteImageClick: Flow<File> get() = _onDeleteImageClick
    private val _onDeleteImageClick = MutableSharedFlow<File>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutTaskReportImageItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            ),
            _onDeleteImageClick
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ViewHolder(
        private val binding: LayoutTaskReportImageItemBinding,
        private val _onDeleteImageClick: MutableSharedFlow<File>,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: File) {
            // The listener is set again on each bind, so a recycled holder deletes the file it
            // shows now. A null scope drops the tap.
            binding.taskReportImageItemDelete.setOnClickListener {
                binding.scope?.launch {
                    _onDeleteImageClick.emit(item)
                }
            }
            images
                .load(item.uri)
                .centerCrop()
                .into(binding.taskReportImageItemImage)
        }
    }
}
