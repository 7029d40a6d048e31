/*
 * Shows a list of posted reviews as RecyclerView cards, each pairing a vacancy with its review,
 * and reports card taps through a flow. The adapter creates each ViewHolder with the shared
 * display format and the shared click flow. onBindViewHolder passes the item at a position to the
 * holder's bind. Diffing uses the natural and content comparators, which for CommentItem both
 * compare the wrapped Item.
 */
package ru.melrero.main.profile.comments.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import common.library.android.widget.gone
import common.library.android.widget.recycler_view.ItemCallbacks
import common.library.android.widget.scope
import common.library.android.widget.isGoneVisible
import common.library.android.widget.visible
import common.library.core.EqualityComparable
import common.library.core.EqualityComparators
import common.library.core.EqualityContentComparable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.melrero.api.comments.PostedVacancyReview
import ru.melrero.core.format.DisplayFormat
import ru.melrero.databinding.LayoutItemPostedCommentBinding
import ru.melrero.domain.vacancy.Vacancy
import java.util.Objects

class PostedVacanciesReviewAdapter(
    private val displayFormat: DisplayFormat
) : ListAdapter<PostedVacanciesReviewAdapter.CommentItem, PostedVacanciesReviewAdapter.ViewHolder>(
    ItemCallbacks.of(
        EqualityComparators.natural(),
        EqualityComparators.content()
    )
) {
    /**
     * Every ViewHolder emits into this one flow, so collectors of onCardClick get taps from all
     * rows. It has no replay, so a tap made while nothing collects is never delivered later.
     */
    private val _onCardClick = MutableSharedFlow<CommentItem>()
    val onCardClick: Flow<CommentItem> get() = _onCardClick

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            binding = LayoutItemPostedCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            displayFormat = displayFormat,
            onClick = _onCardClick
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ViewHolder(
        private val binding: LayoutItemPostedCommentBinding,
        private val displayFormat: DisplayFormat,
        private val onClick: MutableSharedFlow<CommentItem>
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(commentItem: CommentItem) {
            with(binding) {
                itemPostedCommentTitle.text = commentItem.item.vacancy.title
                itemPostedCommentRate.progress = commentItem.item.review.organizerRating
                itemPostedCommentRateValue.text = commentItem.item.review.organizerRating.toString()
                // The address text and its icon are hidden together when the vacancy has no
                // address. In that case the text is set to null.
                itemPostedCommentAddress.isGoneVisible = commentItem.item.vacancy.address != null
                itemPostedCommentAddressIcon.isGoneVisible = commentItem.item.vacancy.address != null
                itemPostedCommentAddress.text = commentItem.item.vacancy.address?.title
                itemPostedCommentPeriod.text = displayFormat.dateAndTimeIntervalFormatter().format(commentItem.item.vacancy.period)
                val organizerComment = commentItem.item.review.organizerComment
                // A null or empty organizer comment hides both the feedback title and the feedback
                // text. The else branch has to make them visible again, because a recycled holder
                // may still be hidden from an earlier bind.
                if (organizerComment.isNullOrEmpty()) {
                    itemPostedCommentFeedbackTitle.gone()
                    itemPostedCommentFeedback.gone()
                } else {
                    itemPostedCommentFeedbackTitle.visible()
                    itemPostedCommentFeedback.visible()
                    itemPostedCommentFeedback.text = commentItem.item.review.organizerComment
                }
                // The listener is replaced on every bind, so it captures the current item and a
                // recycled view reports the right row. If binding.scope is null, the tap is
                // ignored.
                root.setOnClickListener {
                    binding.scope?.launch { onClick.emit(commentItem) }
                }

            }
        }
    }

    data class CommentItem(
        val item: Item
    ): EqualityComparable<CommentItem?>, EqualityContentComparable<CommentItem?> {

        override fun equalTo(other: CommentItem?): Boolean =
            if (other == null) false else item == other.item

        /**
         * Content equality uses the same check as equalTo, so both rely on the data-class equality
         * of Item.
         */
        override fun contentEqualTo(other: CommentItem?): Boolean =
           equalTo(other)

        /**
         * The hash comes only from item, which matches what contentEqualTo compares.
         */
        override fun contentHashCode(): Int = Objects.hash(item)
    }

    data class Item(
        val vacancy: Vacancy,
        val review: PostedVacancyReview
    )
}
