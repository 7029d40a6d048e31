/*
 * Shows a list of articles in a RecyclerView, each row with a title, a reading time and an image
 * loaded at reduced size, and passes taps on a row to a callback. The adapter inflates one binding
 * per row and hands each item to the ViewHolder through its article property, whose setter fills
 * the views. DiffUtils lets ListAdapter match items in submitted lists by id and then compare them
 * with equals.
 */
package ru.melrero.main.home.journal

import android.graphics.Point
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import common.library.android.getScreenSize
import common.library.android.widget.toDp
import ru.melrero.R
import ru.melrero.databinding.LayoutItemJournalArticleBinding
import ru.melrero.domain.common.Article
import ru.melrero.images

class JournalArticleAdapter(
    private val onArticleClick: (article: Article) -> Unit
) : ListAdapter<Article, JournalArticleAdapter.ViewHolder>(DiffUtils) {

    class ViewHolder(
        private val binding: LayoutItemJournalArticleBinding,
        private val onArticleClick: (article: Article) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        var article: Article? = null
            set(value) {
                // Assigning null returns early, so the holder keeps its previous article and its
                // bound views.
                field = value ?: return

                with(binding) {
                    title.text = field!!.title
                    reading.text = root.context.getString(
                        R.string.home_journal_reading_duration, field!!.readTime.toString()
                    )
                    // The image is requested at half the slot size, so a 1000 by 400 pixel slot
                    // loads a 500 by 200 bitmap, which centerCrop then fills.
                    images
                        .load(field!!.iconUrl)
                        .override(
                            (imageWidth * IMAGE_SCALE_FACTOR).toInt(),
                            (imageHeight * IMAGE_SCALE_FACTOR).toInt()
                        )
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(image)

                    // The listener reads the field when the click happens, so it reports the
                    // article bound at that moment.
                    root.setOnClickListener { onArticleClick(field!!) }
                }
            }

        /**
         * The screen size is read once per holder. The setter above runs only after construction,
         * so these fields are already set when it uses them.
         */
        private val size: Point = getScreenSize(binding.root.context)
        /**
         * The width is the screen width less a fixed offset, while the height is fixed.
         */
        private val imageWidth = size.x - IMAGE_WIDTH_OFFSET.toDp.toInt()
        private val imageHeight = IMAGE_HEIGHT.toDp.toInt()

        companion object {

            private const val IMAGE_WIDTH_OFFSET = 40
            private const val IMAGE_HEIGHT = 140
            private const val IMAGE_SCALE_FACTOR = 0.5f
        }
    }

    object DiffUtils : DiffUtil.ItemCallback<Article>() {
        /**
         * Matching by id lets an edited article update in place instead of being removed and
         * inserted again.
         */
        override fun areItemsTheSame(oldItem: Article, newItem: Article) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Article, newItem: Article) = oldItem == newItem
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = ViewHolder(
        binding = LayoutItemJournalArticleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
        onArticleClick = onArticleClick
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.article = getItem(position)
    }
}
