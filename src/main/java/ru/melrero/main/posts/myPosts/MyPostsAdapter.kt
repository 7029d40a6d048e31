/*
 * Shows the user's own posts in a paged RecyclerView list and turns row taps into flows. Each
 * row's delete, edit and like buttons emit the post, or its id, with the holder's adapter position
 * into shared flows owned by the adapter. A caller later passes that position back to
 * updatePostLike, deletePost or setPostToPosition. Each of these looks up the post in the current
 * snapshot, rewrites postsData, waits in awaitShown until its check holds for the shown items, and
 * only then notifies the RecyclerView. postsData is the single state these methods change.
 */
package ru.melrero.main.posts.myPosts

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.paging.filter
import androidx.paging.map
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import common.library.android.getSupportColor
import common.library.android.string.rString
import common.library.android.widget.scope
import common.library.android.widget.gone
import common.library.android.widget.visible
import common.library.android.widget.recycler_view.ItemCallbacks
import common.library.android.widget.recycler_view.context
import common.library.core.EqualityComparators
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.Pair
import ru.melrero.R
import ru.melrero.images
import ru.melrero.core.format.DisplayFormat
import ru.melrero.databinding.LayoutItemMyPostBinding
import ru.melrero.domain.profile.posts.post.Post
import ru.melrero.domain.profile.posts.post.PostId
import ru.melrero.domain.profile.posts.post.RecycleItem
import ru.melrero.main.posts.awaitShown
import common.library.android.string.RString

class MyPostsAdapter(
    private val _displayFormat: DisplayFormat
) : PagingDataAdapter<Post, MyPostsAdapter.ViewHolder>(
    ItemCallbacks.of(
        EqualityComparators.value(),
        EqualityComparators.value(),
    )
) {
    /**
     * The live paging data of my posts with the changes below applied to it. MyPostsFragment
     * submits each value, so the pager keeps loading further pages.
     */
    internal val postsData = MutableStateFlow(PagingData.empty<Post>())

    //region onDeleteClick
    private val _onDeleteClick = MutableSharedFlow<Pair<PostId, Int>>()

    /**
     * Read-only view of the delete taps as post id and adapter position. The flow has no replay or
     * buffer, so a tap made while nothing collects is dropped.
     */
    val onDeleteClick: SharedFlow<Pair<PostId, Int>> = _onDeleteClick
    //endregion

    //region onEditClick
    private val _onEditClick = MutableSharedFlow<Pair<Post, Int>>()

    val onEditClick: SharedFlow<Pair<Post, Int>> = _onEditClick
    //endregion

    //region onLikeClick
    private val _onLikeClick = MutableSharedFlow<Pair<PostId, Int>>()

    val onLikeClick: SharedFlow<Pair<PostId, Int>> = _onLikeClick
    //endregion

    class ViewHolder(
        private val binding: LayoutItemMyPostBinding,
        private val displayFormat: DisplayFormat,
        internal val onDeleteClick: MutableSharedFlow<Pair<PostId, Int>>,
        internal val onEditClick: MutableSharedFlow<Pair<Post, Int>>,
        internal val onLikeClick: MutableSharedFlow<Pair<PostId, Int>>
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Keeps the pending type-icon request so that a reused holder clears it before loading the
         * next post's icon. Without this, a late icon from the previous post could land on the new
         * row.
         */
        private var typeIconTarget: CustomTarget<Drawable>? = null

        /**
         * Every call sets new click listeners, so the listeners always capture the post from the
         * latest bind.
         */
        fun bind(item: Post, position: Int) = with(binding) {
            delete.setOnClickListener {
                // When scope is null, the tap emits nothing. bindingAdapterPosition is read when
                // the tap happens, not at bind time. It is -1 (NO_POSITION) for an unbound holder,
                // and the position checks below then skip such a tap.
                scope?.launch {
                    // The emitted position is the holder's current adapter position; updatePostLike and
                    // deletePost use it as an index into the snapshot.
                    onDeleteClick.emit(item.identity to bindingAdapterPosition)
                }
            }
            edit.setOnClickListener {
                scope?.launch {
                    onEditClick.emit(item to bindingAdapterPosition)
                }
            }

            date.text = displayFormat.postDateFormatter().format(item.createdAt)

            // The appearance is computed for every status, even where the badge is hidden below.
            val appearance = PostStatusAppearance.getStatusAppearance(context, item.status)

            status.text = appearance.statusText.asString(root.context)
            status.backgroundTintList = ColorStateList.valueOf(appearance.backgroundColor)
            status.setTextColor(appearance.textColor)

            // The status badge and reject reason are shown only for rejected posts
            if (item.status == 100 || item.status == 200 || item.status == 300) {
                status.gone()
                rejectContent.gone()
            } else {
                status.visible()

                // A null or empty reason hides the block. For example, "" fails takeIf, becomes
                // null, and the elvis branch runs rejectContent.gone().
                item.rejectReason?.takeIf { it.isNotEmpty() }?.let {
                    rejectContent.visible()
                    rejectedReason.text = it
                } ?: rejectContent.gone()
            }

            // The pretty text of the recycle items is appended right after the description, with
            // no separator added here.
            description.text = item.description + with(RecycleItem) { item.recycleItems.toPrettyText() }

            // Clearing the old target also triggers its onLoadCleared, which resets the type icon
            // before the new request starts.
            typeIconTarget?.let { this@ViewHolder.images.clear(it) }
            typeIconTarget = this@ViewHolder
                .images
                .load(item.type.icon)
                .into(object : CustomTarget<Drawable>() {

                    override fun onResourceReady(
                        drawable: Drawable,
                        transition: Transition<in Drawable>?
                    ) = with(binding) {
                        // The loaded icon becomes the start drawable of the type label, sized to
                        // its intrinsic bounds.
                        type.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                    }

                    // The placeholder may be null, which removes the icon from the label.
                    override fun onLoadCleared(placeholder: Drawable?) = with(binding) {
                        type.setCompoundDrawablesWithIntrinsicBounds(placeholder, null, null, null)
                    }
                })
            type.text = item.type.title
            type.setTextColor(item.type.color.toInt())

            // The same flat color serves as both the placeholder and the error drawable, so a
            // loading image and a failed one look the same.
            val placeholderColor = context.getSupportColor(R.color.color_icons)
            this@ViewHolder
                .images
                .load(item.image.image)
                .placeholder(ColorDrawable(placeholderColor))
                .error(ColorDrawable(placeholderColor))
                .into(image)

            likeCount.text = item.likesCount.toString()

            // SRC_IN recolors the heart to the accent variant when liked and to the icon color
            // otherwise.
            likeHeart.setColorFilter(
                root.context.getSupportColor(
                    if (item.isLiked) {
                        R.color.color_accent_variant
                    } else {
                        R.color.color_icons
                    }
                ),
                PorterDuff.Mode.SRC_IN
            )

            like.setOnClickListener {
                scope?.launch {
                    onLikeClick.emit(item.identity to bindingAdapterPosition)
                }
            }
        }

        /**
         * Holds the badge text and its two colors for one status value.
         */
        data class PostStatusAppearance(
            val statusText: RString,
            @ColorInt val textColor: Int,
            @ColorInt val backgroundColor: Int
        ) {

            companion object {

                /**
                 * 100 and 200 map to "on moderation", 300 maps to "approved", and any other value
                 * maps to "rejected". For example, status 400 gives the rejected text in crimson
                 * on the rejected background.
                 */
                fun getStatusAppearance(
                    context: Context,
                    status: Int,
                ): PostStatusAppearance {
                    return when (status) {
                        100, 200 -> PostStatusAppearance(
                            statusText = R.string.post_status_on_moderation.rString,
                            textColor = context.getColor(R.color.color_requests_status_reserved),
                            backgroundColor = context.getColor(R.color.color_requests_status_reserved_background),
                        )
                        300 -> PostStatusAppearance(
                            statusText = R.string.post_status_approved.rString,
                            textColor = context.getColor(R.color.color_requests_status_accepted),
                            backgroundColor = context.getColor(R.color.color_requests_status_accepted_background),
                        )
                        else -> PostStatusAppearance(
                            statusText = R.string.post_status_rejected.rString,
                            textColor = context.getColor(R.color.color_alizarin_crimson),
                            backgroundColor = context.getColor(R.color.color_requests_status_rejected_background)
                        )
                    }
                }
            }
        }
    }

    /**
     * Every holder gets the adapter's own three flows, so taps from all rows arrive in the streams
     * exposed by onDeleteClick, onEditClick and onLikeClick.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            binding = LayoutItemMyPostBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
            displayFormat = _displayFormat,
            onDeleteClick = _onDeleteClick,
            onEditClick = _onEditClick,
            onLikeClick = _onLikeClick
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Expects a loaded post at the position. getItem returns null for a paging placeholder,
        // and the !! would then throw.
        holder.bind(getItem(position)!!, position)
    }

    /**
     * Swaps in a copy of the post at position with the new like state, then rebinds that row. For
     * example, position 3 in a 10-item snapshot updates item 3, while -1 or 10 leaves everything
     * unchanged.
     */
    suspend fun updatePostLike(
        isLiked: Boolean,
        likesCount: Int,
        position: Int
    ) {
        val snapshot = snapshot().items // Получаем текущий список элементов

        if (position in snapshot.indices) {
            val currentPost = snapshot[position]
            val updatedPost = currentPost.copy(
                likesCount = likesCount,
                isLiked = isLiked
            )

            // The post is swapped in the live paging data, so the pager keeps loading further
            // pages.
            postsData.update { data -> data.map { post -> if (post == currentPost) updatedPost else post } }
            // The check uses identity (===), so it holds only once the new copy is on screen, not
            // while an equal older post is still shown.
            awaitShown { items -> items.any { post -> post === updatedPost } }

            // Rebinding runs bind again, so the row's listeners now capture updatedPost rather
            // than the old post.
            notifyItemChanged(position)
        }
    }

    /**
     * Removes the post found at position from postsData and refreshes the whole list. It returns
     * before the removal has taken effect.
     */
    fun deletePost(position: Int) {
        val snapshot = snapshot().items
        if (position in snapshot.indices) {
            val item = snapshot[position]
            // deletePost is not suspending, so the change runs in a new coroutine on the main
            // dispatcher. Posts equal to the item (the same id) are left out of the live paging data.
            CoroutineScope(Dispatchers.Main).launch {
                postsData.update { data -> data.filter { post -> post != item } }
                // Waits until no post equal to the removed one is shown. Only then does the full
                // refresh run, so positions after the removed row shift by one.
                awaitShown { items -> items.none { post -> post == item } }
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Replaces whichever post equals the one now at position with the given post, then rebinds
     * that row.
     */
    suspend fun setPostToPosition(position: Int, post: Post) {
        val snapshot = snapshot().items
        if (position in snapshot.indices) {
            // The lookup reads the snapshot taken before the update, so the target is the post
            // that was at position when the call began.
            postsData.update { data -> data.map { item -> if (item == snapshot[position]) post else item } }
            // As in updatePostLike, identity matching waits for this exact post object to be
            // shown.
            awaitShown { items -> items.any { item -> item === post } }
            notifyItemChanged(position)
        }
    }
}
