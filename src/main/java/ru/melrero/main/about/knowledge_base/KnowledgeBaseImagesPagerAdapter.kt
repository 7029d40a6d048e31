/*
 * Feeds a fixed list of image Uris to a RecyclerView pager. Each page inflates the image layout,
 * and Picasso loads that page's Uri into it. A tap anywhere on the page calls the one registered
 * OnImageClickHandler. The list is never changed after construction, so the item count stays the
 * same.
 */
package ru.melrero.main.about.knowledge_base

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import ru.melrero.databinding.LayoutItemKnowledgeBaseImageBinding

class KnowledgeBaseImagesPagerAdapter(
    private val images: List<Uri>,
) : RecyclerView.Adapter<KnowledgeBaseImagesPagerAdapter.ImageViewHolder>() {

    /**
     * Null until setOnImageListener runs, so taps before then do nothing; a later call replaces
     * the earlier handler.
     */
    private var listener: OnImageClickHandler? = null

    fun setOnImageListener(listener: OnImageClickHandler) {
        this.listener = listener
    }

    /**
     * It is inner so the click lambda reads the adapter's current listener at tap time, so a
     * handler set after binding still gets taps.
     */
    inner class ImageViewHolder(
        val binding: LayoutItemKnowledgeBaseImageBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(imageUri: Uri) {
            Picasso.get().load(imageUri).into(binding.image)
            with(binding) {
                root.setOnClickListener {
                    listener?.onImageClicked()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val itemLayout = LayoutItemKnowledgeBaseImageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ImageViewHolder(itemLayout)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        return holder.bind(images[position])
    }

    override fun getItemCount(): Int {
        return images.size
    }
}
