/*
 * Renders the details of one knowledge-base article as a RecyclerView list of typed rows.
 * setArticle flattens the article into a list of Item values: a title header, the content blocks
 * in order, an optional recommendations header with one row per recommendation, and a closing
 * no-answer row, then hands that list to ListAdapter. Each Item subclass maps to a
 * KnowledgeBaseArticleBlockType, whose ordinal is the view type. onCreateViewHolder picks the
 * matching ViewHolder subclass, and onBindViewHolder casts the item back to the class that holder
 * expects. Click callbacks passed to the constructor are handed to the holders that raise them,
 * and diffUtils decides which rows are rebound when a new list is submitted.
 */
package ru.melrero.main.about.knowledge_base

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import common.library.android.widget.setMargins
import common.library.android.widget.visible
import common.library.core.EqualityComparable
import common.library.core.EqualityContentComparable
import common.library.core.contract.ContractException
import common.library.core.enumValueOf
import common.library.core.orTrue
import java.time.ZonedDateTime
import ru.melrero.R
import ru.melrero.images
import ru.melrero.core.format.DisplayFormat
import ru.melrero.core.setHtmlText
import ru.melrero.databinding.LayoutItemKnowledgeBaseAlertBinding
import ru.melrero.databinding.LayoutItemKnowledgeBaseArticleTitleBinding
import ru.melrero.databinding.LayoutItemKnowledgeBaseImagesBinding
import ru.melrero.databinding.LayoutItemKnowledgeBaseNoAnswerBinding
import ru.melrero.databinding.LayoutItemKnowledgeBaseSectionInfoBinding
import ru.melrero.databinding.LayoutItemKnowledgeBaseTextBinding
import ru.melrero.databinding.LayoutItemKnowledgeBaseTitleBinding
import ru.melrero.databinding.LayoutItemKnowledgeBaseVideoBinding
import ru.melrero.domain.knowledge_base.KnowledgeBaseArticle
import ru.melrero.domain.knowledge_base.KnowledgeBaseArticleBlockImageData
import ru.melrero.domain.knowledge_base.KnowledgeBaseArticleBlockType
import ru.melrero.domain.knowledge_base.KnowledgeBaseArticleDetails

/**
 * The five lambdas are the only way rows report clicks. Images receive the image list with the
 * page index, video receives its URL, details receives the recommended article, and no-answer
 * receives nothing.
 */
class KnowledgeBaseArticleAdapter(
    private val displayFormat: DisplayFormat,
    private val onImagesClick: (Pair<List<KnowledgeBaseArticleBlockImageData>, Int>) -> Unit,
    private val onVideoClick: (String) -> Unit,
    private val onDetailsClick: (KnowledgeBaseArticle) -> Unit,
    private val onNoAnswerClick: () -> Unit
) : ListAdapter<KnowledgeBaseArticleAdapter.Item, KnowledgeBaseArticleAdapter.ViewHolder>(diffUtils) {

    /**
     * The enum ordinal is the view type, so onCreateViewHolder must turn the same ordinal back
     * into the enum. Reordering the enum changes the numbers but keeps the two sides in step.
     */
    override fun getItemViewType(position: Int): Int = getItemViewType(getItem(position)).ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Each type gets its own holder, except Title and RecommendationTitle, which share the
        // title layout, and Text and Html, which share the text layout. Only the section, images,
        // video, no-answer and article-title holders receive callbacks or the date formatter.
        return when (enumValueOf<KnowledgeBaseArticleBlockType>(viewType)) {
            KnowledgeBaseArticleBlockType.Title -> {
                ViewHolder.TitleViewHolder(LayoutItemKnowledgeBaseTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            KnowledgeBaseArticleBlockType.Text -> {
                ViewHolder.TextViewHolder(LayoutItemKnowledgeBaseTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            KnowledgeBaseArticleBlockType.Html -> {
                ViewHolder.TextViewHolder(LayoutItemKnowledgeBaseTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            KnowledgeBaseArticleBlockType.ImageSlider -> {
                ViewHolder.ImageSliderViewHolder(LayoutItemKnowledgeBaseImagesBinding.inflate(LayoutInflater.from(parent.context), parent, false), onImagesClick)
            }
            KnowledgeBaseArticleBlockType.Alert -> {
                ViewHolder.AlertViewHolder(LayoutItemKnowledgeBaseAlertBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            KnowledgeBaseArticleBlockType.Video -> {
                ViewHolder.VideoViewHolder(LayoutItemKnowledgeBaseVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false), onVideoClick)
            }
            KnowledgeBaseArticleBlockType.ArticleTitle -> {
                ViewHolder.ArticleTitleViewHolder(LayoutItemKnowledgeBaseArticleTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false), displayFormat)
            }
            KnowledgeBaseArticleBlockType.RecommendationTitle -> {
                ViewHolder.RecommendationTitleViewHolder(LayoutItemKnowledgeBaseTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            KnowledgeBaseArticleBlockType.RecommendationSection -> {
                ViewHolder.RecommendationSectionViewHolder(LayoutItemKnowledgeBaseSectionInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false), displayFormat, onDetailsClick)
            }
            KnowledgeBaseArticleBlockType.RecommendationNoAnswer -> {
                ViewHolder.RecommendationNoAnswerViewHolder(LayoutItemKnowledgeBaseNoAnswerBinding.inflate(LayoutInflater.from(parent.context), parent, false), onNoAnswerClick)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The casts hold only because the holder was created from the view type of the item at the
        // same position. If getItemViewType and this mapping disagree, the cast throws
        // ClassCastException. The section holder is given the unwrapped KnowledgeBaseArticle, and
        // the no-answer holder is given no data.
        when (holder) {
            is ViewHolder.TitleViewHolder -> holder.bind(getItem(position) as Item.Title)
            is ViewHolder.TextViewHolder -> holder.bind(getItem(position) as Item.Text)
            is ViewHolder.ImageSliderViewHolder -> holder.bind(getItem(position) as Item.ImageSlider)
            is ViewHolder.AlertViewHolder -> holder.bind(getItem(position) as Item.Alert)
            is ViewHolder.VideoViewHolder -> holder.bind(getItem(position) as Item.Video)
            is ViewHolder.ArticleTitleViewHolder -> holder.bind(getItem(position) as Item.ArticleTitle)
            is ViewHolder.RecommendationTitleViewHolder -> holder.bind(getItem(position) as Item.RecommendationTitle)
            is ViewHolder.RecommendationSectionViewHolder -> holder.bind((getItem(position) as Item.RecommendationSection).value)
            is ViewHolder.RecommendationNoAnswerViewHolder -> holder.bind()
        }
    }

    fun setArticle(article: KnowledgeBaseArticleDetails?) {
        // A null article submits a null list, which clears every row, including the title and
        // no-answer rows.
        if (article == null) {
            submitList(null)
            return
        }

        val newList = mutableListOf<Item>()
        // The article title row is always first, so position 0 is never a content block.
        newList += Item.ArticleTitle(article.title, article.updatedAt)
        // Blocks keep their order. A block whose needed field is null is dropped silently rather
        // than shown empty. Html content becomes an Item.Text, so it is rendered through the same
        // holder and setHtmlText path as plain text.
        article.blocks.forEach { block ->
            when (block.type) {
                KnowledgeBaseArticleBlockType.Title -> block.text?.let {
                    newList += Item.Title(it)
                }
                KnowledgeBaseArticleBlockType.Text -> block.text?.let {
                    newList += Item.Text(it)
                }
                KnowledgeBaseArticleBlockType.Html -> block.html?.let {
                    newList += Item.Text(it)
                }
                KnowledgeBaseArticleBlockType.ImageSlider -> block.images?.let {
                    newList += Item.ImageSlider(it)
                }
                KnowledgeBaseArticleBlockType.Alert -> block.text?.let {
                    newList += Item.Alert(it)
                }
                KnowledgeBaseArticleBlockType.Video -> {
                    val videoUrl = block.videoUrl
                    val videoPreviewUrl = block.videoPreviewUrl
                    // A video row needs both the video URL and the preview URL. With only one of
                    // them, the block is skipped.
                    if (videoUrl != null && videoPreviewUrl != null) {
                        newList += Item.Video(videoUrl, videoPreviewUrl)
                    }
                }
                // These types describe rows built by this adapter itself, so a block carrying one
                // of them adds nothing.
                KnowledgeBaseArticleBlockType.ArticleTitle,
                KnowledgeBaseArticleBlockType.RecommendationTitle,
                KnowledgeBaseArticleBlockType.RecommendationSection,
                KnowledgeBaseArticleBlockType.RecommendationNoAnswer -> Unit
            }
        }
        // The header is shown only for a present, non-empty recommendation list
        if (article.recommendations.takeIf { it?.isNotEmpty().orTrue() } != null) {
            newList += Item.RecommendationTitle(R.string.about_also_recommend)
        }
        // Each recommendation is copied into a KnowledgeBaseArticle with id, title, description,
        // updatedAt and sectionTitle, which is what the details callback receives. A null list
        // adds no rows.
        article.recommendations?.forEach { recommendation ->
            newList += Item.RecommendationSection(
                KnowledgeBaseArticle(
                    recommendation.id,
                    recommendation.title,
                    recommendation.description,
                    recommendation.updatedAt,
                    recommendation.sectionTitle
                )
            )
        }
        // The no-answer row is added even when there are no blocks or recommendations, so any
        // non-null article yields at least two rows.
        newList += Item.RecommendationNoAnswer

        submitList(newList)
    }

    /**
     * Maps each Item subclass to its block type. The when must list every subclass, so adding an
     * Item forces a new branch here. A null item throws ContractException instead of returning a
     * type.
     */
    private fun getItemViewType(item: Item?): KnowledgeBaseArticleBlockType {
        return when (item) {
            is Item.Text -> KnowledgeBaseArticleBlockType.Text
            is Item.Title -> KnowledgeBaseArticleBlockType.Title
            is Item.Alert -> KnowledgeBaseArticleBlockType.Alert
            is Item.ImageSlider -> KnowledgeBaseArticleBlockType.ImageSlider
            is Item.Video -> KnowledgeBaseArticleBlockType.Video
            is Item.RecommendationTitle -> KnowledgeBaseArticleBlockType.RecommendationTitle
            is Item.RecommendationSection -> KnowledgeBaseArticleBlockType.RecommendationSection
            is Item.RecommendationNoAnswer -> KnowledgeBaseArticleBlockType.RecommendationNoAnswer
            is Item.ArticleTitle -> KnowledgeBaseArticleBlockType.ArticleTitle
            null -> throw ContractException("Unsupported view type")
        }
    }

    /**
     * Each row type defines equalTo, contentEqualTo and contentHashCode on a chosen key. For most
     * types, contentEqualTo simply repeats equalTo. Note that diffUtils below compares hashCode
     * and ==, and those come from the data classes, which use every constructor property.
     */
    sealed class Item : EqualityComparable<Item>, EqualityContentComparable<Item> {

        data class Title(val text: String) : Item() {
            override fun equalTo(other: Item): Boolean = other is Title && text == other.text
            override fun contentEqualTo(other: Item): Boolean = equalTo(other)
            override fun contentHashCode(): Int = text.hashCode()
        }

        data class Text(val text: String) : Item() {
            override fun equalTo(other: Item): Boolean = other is Text && text == other.text
            override fun contentEqualTo(other: Item): Boolean = equalTo(other)
            override fun contentHashCode(): Int = text.hashCode()
        }

        data class ImageSlider(val images: List<KnowledgeBaseArticleBlockImageData>) : Item() {
            override fun equalTo(other: Item): Boolean = other is ImageSlider && images == other.images
            override fun contentEqualTo(other: Item): Boolean = equalTo(other)
            override fun contentHashCode(): Int = images.hashCode()
        }

        data class Alert(val text: String) : Item() {
            override fun equalTo(other: Item): Boolean = other is Alert && text == other.text
            override fun contentEqualTo(other: Item): Boolean = equalTo(other)
            override fun contentHashCode(): Int = text.hashCode()
        }

        /**
         * equalTo and contentHashCode use only videoUrl, so two videos with the same URL but
         * different previews count as equal there. The data-class equals used by diffUtils still
         * compares both fields.
         */
        data class Video(val videoUrl: String, val videoPreviewUrl: Uri) : Item() {
            override fun equalTo(other: Item): Boolean = other is Video && videoUrl == other.videoUrl
            override fun contentEqualTo(other: Item): Boolean = equalTo(other)
            override fun contentHashCode(): Int = videoUrl.hashCode()
        }

        /**
         * The update time is left out of equalTo and contentHashCode, so those compare titles
         * only. For example, the same title with a newer updatedAt is equal by equalTo but not by
         * the data-class equals.
         */
        data class ArticleTitle(val title: String, val updatedAt: ZonedDateTime) : Item() {
            override fun equalTo(other: Item): Boolean = other is ArticleTitle && title == other.title
            override fun contentEqualTo(other: Item): Boolean = equalTo(other)
            override fun contentHashCode(): Int = title.hashCode()
        }

        data class RecommendationTitle(@StringRes val stringRes: Int) : Item() {
            override fun equalTo(other: Item): Boolean = other is RecommendationTitle && stringRes == other.stringRes
            override fun contentEqualTo(other: Item): Boolean = equalTo(other)
            override fun contentHashCode(): Int = stringRes.hashCode()
        }

        /**
         * Equality rests on KnowledgeBaseArticle's own equals and hashCode, which decide when a
         * recommendation row counts as unchanged.
         */
        data class RecommendationSection(val value: KnowledgeBaseArticle) : Item() {
            override fun equalTo(other: Item): Boolean = other is RecommendationSection && value == other.value
            override fun contentEqualTo(other: Item): Boolean = other is RecommendationSection && other.value == value
            override fun contentHashCode(): Int = value.hashCode()
        }

        // Never equal to anything, so its content is always treated as changed
        object RecommendationNoAnswer : Item() {
            /**
             * Math.random() is in [0.0, 1.0), so toInt() always gives 0, and both hashes are
             * always 0. diffUtils therefore matches the old and new no-answer rows by hash, while
             * equals returning false makes their contents differ, so this row is rebound on every
             * submit.
             */
            override fun hashCode(): Int = Math.random().toInt()
            override fun contentHashCode(): Int = Math.random().toInt()
            override fun contentEqualTo(other: Item): Boolean = false
            override fun equalTo(other: Item): Boolean = false
            override fun equals(other: Any?): Boolean = false
        }
    }

    sealed class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        class TitleViewHolder(private val binding: LayoutItemKnowledgeBaseTitleBinding) : ViewHolder(binding.root) {
            fun bind(item: Item.Title) {
                binding.title.text = item.text
            }
        }

        class TextViewHolder(private val binding: LayoutItemKnowledgeBaseTextBinding) : ViewHolder(binding.root) {
            fun bind(item: Item.Text) {
                binding.text.setHtmlText(item.text)
            }
        }

        /**
         * The holder keeps the click callback for its lifetime, but the pager adapter and its
         * click listener are rebuilt on each bind.
         */
        class ImageSliderViewHolder(
            private val binding: LayoutItemKnowledgeBaseImagesBinding,
            private val onClick: (Pair<List<KnowledgeBaseArticleBlockImageData>, Int>) -> Unit
        ) : ViewHolder(binding.root) {
            fun bind(item: Item.ImageSlider) {
                // Only the URLs go to the pager, while the click reports the full image data
                // objects.
                val urls = item.images.map { it.url }
                val adapter = KnowledgeBaseImagesPagerAdapter(urls)
                adapter.setOnImageListener(object : OnImageClickHandler {
                    override fun onImageClicked() {
                        // The Int sent with the images is the page shown, read at click time.
                        onClick(item.images to binding.imagesPager.currentItem)
                    }
                })
                binding.imagesPager.adapter = adapter
                // Dots are made visible and attached only when there are at least two images. With
                // one image the indicator is hidden.
                if (urls.size > 1) {
                    binding.dots.visible()
                    binding.dots.setViewPager2(binding.imagesPager)
                } else {
                    binding.dots.visibility = View.GONE
                }
            }
        }

        class VideoViewHolder(
            private val binding: LayoutItemKnowledgeBaseVideoBinding,
            private val onClick: (String) -> Unit
        ) : ViewHolder(binding.root) {
            /**
             * The play icon is made visible on every bind. A tap anywhere on the row sends the
             * stored video URL, and the listener is replaced on each bind so it points at the
             * current item.
             */
            fun bind(item: Item.Video) {
                images.load(item.videoPreviewUrl).into(binding.image)
                binding.playVideo.visible()
                binding.root.setOnClickListener { onClick(item.videoUrl) }
            }
        }

        class AlertViewHolder(private val binding: LayoutItemKnowledgeBaseAlertBinding) : ViewHolder(binding.root) {
            fun bind(item: Item.Alert) {
                // The alert text is inserted into the about_alert string resource, and the result
                // is rendered as HTML. Markup in either part therefore takes effect.
                binding.text.setHtmlText(binding.root.context.getString(R.string.about_alert, item.text))
            }
        }

        class ArticleTitleViewHolder(
            private val binding: LayoutItemKnowledgeBaseArticleTitleBinding,
            private val displayFormat: DisplayFormat
        ) : ViewHolder(binding.root) {
            fun bind(item: Item.ArticleTitle) {
                binding.title.text = item.title
                // The update time is formatted by DisplayFormat's zoned date formatter and placed
                // into about_last_update. The recommendation rows use the same pattern.
                binding.lastUpdate.text = binding.root.context.getString(
                    R.string.about_last_update,
                    displayFormat.dateZonedFormatter().format(item.updatedAt)
                )
            }
        }

        class RecommendationTitleViewHolder(private val binding: LayoutItemKnowledgeBaseTitleBinding) : ViewHolder(binding.root) {
            fun bind(item: Item.RecommendationTitle) {
                // The stored value is a string resource id, which is resolved against the row's
                // context at bind time.
                binding.title.text = binding.root.context.getString(item.stringRes)
            }
        }

        class RecommendationSectionViewHolder(
            private val binding: LayoutItemKnowledgeBaseSectionInfoBinding,
            private val displayFormat: DisplayFormat,
            private val onClick: (KnowledgeBaseArticle) -> Unit
        ) : ViewHolder(binding.root) {
            fun bind(item: KnowledgeBaseArticle) {
                binding.title.text = item.title
                binding.lastUpdate.text = binding.root.context.getString(
                    R.string.about_last_update,
                    displayFormat.dateZonedFormatter().format(item.updatedAt)
                )
                // The title's top margin is reset to 0 on every bind, so this layout's default top
                // margin is not used in recommendation rows.
                binding.title.setMargins(top = 0)
                // Only the delails view is clickable. It passes the bound article to
                // onDetailsClick, and the listener is replaced on each bind.
                binding.delails.setOnClickListener { onClick(item) }
            }
        }

        class RecommendationNoAnswerViewHolder(
            private val binding: LayoutItemKnowledgeBaseNoAnswerBinding,
            private val onClick: () -> Unit
        ) : ViewHolder(binding.root) {
            fun bind() {
                // The row carries no data, so binding only wires the click on the whole row to
                // onNoAnswerClick.
                binding.root.setOnClickListener { onClick() }
            }
        }
    }

    companion object {

        /**
         * Rows are matched by hashCode alone, and contents by data-class ==. Two different rows
         * whose hashes collide are treated as the same row, and then == decides whether that row
         * is rebound.
         */
        val diffUtils: DiffUtil.ItemCallback<Item> = object : DiffUtil.ItemCallback<Item>() {
            override fun areItemsTheSame(oldItem: Item, newItem: Item) = oldItem.hashCode() == newItem.hashCode()
            override fun areContentsTheSame(oldItem: Item, newItem: Item) = oldItem == newItem
        }
    }
}
