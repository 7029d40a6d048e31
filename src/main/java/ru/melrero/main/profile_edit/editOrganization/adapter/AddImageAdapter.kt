/*
 * Shows a list of images in which each row is either a picture or a loading placeholder. Each
 * submitted ItemImage list is diffed by the companion callback, and each holder receives its item
 * through the image setter. That setter either shows the loading indicator or loads the file's uri
 * into the image view with a center crop. Tapping clear on an image row reports that file to the
 * AddImageDelegate. Each holder captures the delegate when it is created, so attachDelegate must
 * be called before rows are first created.
 */
package ru.melrero.main.profile_edit.editOrganization.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import common.library.android.widget.gone
import common.library.android.widget.visible
import ru.melrero.databinding.LayoutItemAddImageBinding
import ru.melrero.images

class AddImageAdapter : ListAdapter<ItemImage, AddImageAdapter.ViewHolder>(diffUtil) {

    companion object {
        val diffUtil = object : DiffUtil.ItemCallback<ItemImage>() {
            // Any two Loading entries count as the same item, and image entries match when their
            // files share identity. Such a pair is then compared by content and rebound in place
            // rather than removed and inserted.
            override fun areItemsTheSame(oldItem: ItemImage, newItem: ItemImage): Boolean {
                return oldItem is ItemImage.Loading && newItem is ItemImage.Loading

                        ||

                        oldItem is ItemImage.Image && newItem is ItemImage.Image &&
                        oldItem.file.identity == newItem.file.identity
            }

            override fun areContentsTheSame(oldItem: ItemImage, newItem: ItemImage): Boolean {
                return oldItem == newItem
            }
        }
    }

    private var delegate: AddImageDelegate? = null

    fun attachDelegate(delegate: AddImageDelegate) {
        this.delegate = delegate
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutItemAddImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            delegate
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.image = getItem(position)
    }

    class ViewHolder(
        private val binding: LayoutItemAddImageBinding,
        private val delegate: AddImageDelegate?
    ) : RecyclerView.ViewHolder(binding.root) {

        var image: ItemImage? = null
            set(value) {
                // A null item is ignored, and the holder keeps whatever it showed before.
                value ?: return
                field = value
                when (value) {
                    is ItemImage.Image -> {
                        binding.loading.gone()
                        images
                            .load(value.file.uri)
                            .centerCrop()
                            .into(binding.image)

                        // The click listener is replaced on every bind, so a recycled row reports
                        // only the file it currently shows.
                        binding.clear.setOnClickListener {
                            delegate?.cancelImage(value.file)
                        }
                    }

                    ItemImage.Loading -> {
                        binding.loading.visible()
                    }
                }
            }
    }
}
