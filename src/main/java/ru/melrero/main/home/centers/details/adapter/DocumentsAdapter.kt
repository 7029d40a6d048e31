/*
 * Shows a service's documents as a list of file rows and reports row taps to a DocumentsDelegate.
 * The adapter passes its current delegate into each view holder it creates. Binding sets the
 * holder's document, whose setter fills in the name, hides the size and installs the click
 * listener. DiffUtils matches rows by url and compares contents with equals.
 */
package ru.melrero.main.home.centers.details.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import common.library.android.widget.gone
import ru.melrero.databinding.LayoutItemSimpleFileBinding
import ru.melrero.domain.dobro_center.ServiceDetailsData

class DocumentsAdapter :
    ListAdapter<ServiceDetailsData.Document, DocumentsAdapter.ViewHolder>(DiffUtils()) {

    /**
     * Read only when a holder is created, so attachDelegate must run before the list inflates
     * rows; holders created earlier keep the old delegate, or null.
     */
    private var delegate: DocumentsDelegate? = null

    fun attachDelegate(delegate: DocumentsDelegate) {
        this.delegate = delegate
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            binding = LayoutItemSimpleFileBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), delegate
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.document = getItem(position)
    }

    class ViewHolder(
        private val binding: LayoutItemSimpleFileBinding,
        private val delegate: DocumentsDelegate?
    ) :
        RecyclerView.ViewHolder(binding.root) {

        var document: ServiceDetailsData.Document? = null
            set(value) {
                if (value != null) {
                    field = value
                    with(binding) {
                        fileName.text = value.name
                        // The size view is hidden on every row.
                        fileSize.gone()
                        root.setOnClickListener {
                            delegate?.onFileClicked(value)
                        }
                    }
                }
            }
    }

    class DiffUtils : DiffUtil.ItemCallback<ServiceDetailsData.Document>() {
        override fun areItemsTheSame(
            oldItem: ServiceDetailsData.Document,
            newItem: ServiceDetailsData.Document
        ) = oldItem.url == newItem.url

        override fun areContentsTheSame(
            oldItem: ServiceDetailsData.Document,
            newItem: ServiceDetailsData.Document
        ) = oldItem == newItem

    }
}
