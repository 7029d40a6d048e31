/*
 * Shows a paged feed of three row kinds (a recommended-friends strip, banners and posts) and turns
 * taps in those rows into shared flows for outside collectors. Rows come from postsData. Local
 * edits such as prepending a post, liking one or changing a friend status rewrite that PagingData,
 * wait through awaitShown until the new list is on screen, and then rebind the changed position.
 * onCreateViewHolder hands each holder the adapter's own mutable flows, so a click in any row
 * emits on the matching public flow. The friends row fills a nested adapter and forwards that
 * adapter's clicks the same way.
 */
package ru.melrero.main.posts

import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.paging.insertSeparators
import androidx.paging.map
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import common.library.android.getSupportColor
import common.library.android.widget.gone
import common.library.android.widget.scope
import common.library.android.widget.recycler_view.ItemCallbacks
import common.library.android.widget.recycler_view.attachPagerSnapHelper
import common.library.android.widget.recycler_view.context
import common.library.android.widget.visible
import common.library.core.EqualityComparable
import common.library.core.EqualityContentComparable
import common.library.core.EqualityComparators
import common.library.core.enumValue
import common.library.core.contract.ContractException
import common.library.core.firstLetters
import common.library.core.formatFullEastern
import common.library.core.images.setAvatar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import ru.melrero.core.format.DisplayFormat
import ru.melrero.databinding.LayoutItemPostBinding
import ru.melrero.databinding.LayoutItemPostsBannerBinding
import ru.melrero.databinding.LayoutItemRecommendedFriendsBinding
import ru.melrero.domain.common.Banner
import ru.melrero.domain.profile.RecommendedFriend
import ru.melrero.domain.profile.User
import ru.melrero.domain.profile.posts.PostLikeResponse
import ru.melrero.domain.profile.posts.post.Post
import ru.melrero.domain.profile.posts.post.RecycleItem
import ru.melrero.images

/**
 * Diffing compares Items through the callbacks built here. Each Item subclass defines equalTo and
 * contentEqualTo the same way, so the identity check and the content check of a row always agree.
 */
class PostsAdapter(
    private val displayFormat: DisplayFormat,
    private val friendsAdapter: PostRecommendedFriendsAdapter
) : PagingDataAdapter<PostsAdapter.Item, PostsAdapter.ViewHolder>(
    ItemCallbacks.of(
        EqualityComparators.value(),
        EqualityComparators.value()
    )
) {

    /**
     * getItemViewType gives RecyclerView the ordinal of one of these constants, and
     * onCreateViewHolder turns that int back into the constant with enumValue. Both sides use the
     * same enum, so the order of the constants only has to stay consistent within one run.
     */
    private enum class ViewType { RecommendedFriends, Banner, Post }

    /**
     * A feed row. Equality for every kind covers all of its fields, so any change to a field makes
     * the diff treat the row as a different item.
     */
    sealed class Item : EqualityComparable<Item?>, EqualityContentComparable<Item?> {
        data class PostItem(
            val post: Post,
            val friendStatus: User.FriendStatus?
        ) : Item() {
            override fun contentEqualTo(other: Item?) = equalTo(other)

            /**
             * Only the post is hashed, while equalTo also compares friendStatus. Two items that
             * differ only in friendStatus share a hash but are unequal, which is allowed because
             * equal items still hash alike.
             */
            override fun contentHashCode() = post.hashCode()

            override fun equalTo(other: Item?): Boolean {
                return other is PostItem &&
                    post == other.post &&
                    friendStatus == other.friendStatus
            }
        }

        data class BannerItem(val banner: Banner) : Item() {
            override fun contentEqualTo(other: Item?) = equalTo(other)

            override fun contentHashCode() = banner.hashCode()

            override fun equalTo(other: Item?): Boolean {
                return other is BannerItem &&
                    banner == other.banner
            }
        }

        data class RecommendedFriendItem(
            val item: PostsViewModel.State.RecommendedFriends
        ) : Item() {
            override fun contentEqualTo(other: Item?) = equalTo(other)

            override fun contentHashCode() = item.hashCode()

            override fun equalTo(other: Item?): Boolean {
                return other is RecommendedFriendItem &&
                        item == other.item
            }
        }
    }

    /**
     * With the default MutableSharedFlow settings there is no replay and no buffer. emit suspends
     * until every current subscriber has taken the value. A value emitted while nobody collects is
     * dropped.
     */
    private val _onLikeClick = MutableSharedFlow<Post>()
    private val _onVolunteerClick = MutableSharedFlow<User>()
    private val _onAddFriendClick = MutableSharedFlow<Post>()
    private val _onAcceptFriendClick = MutableSharedFlow<Post>()
    private val _onRemoveFriendClick = MutableSharedFlow<Post>()

    /**
     * Receives position + 1 on every bind of a post row, so a rebind of the same row reports that
     * position again.
     */
    private val _onViewedPostPosition = MutableSharedFlow<Int>()

    /**
     * Carries the adapter position of the friends row whose first card was tapped.
     */
    private val _onFindRecFriendClick = MutableSharedFlow<Int>()
    private val _onFriendClick = MutableSharedFlow<RecommendedFriend>()
    private val _onAddRecFriendClick = MutableSharedFlow<RecommendedFriend>()
    private val _onAcceptRecFriendClick = MutableSharedFlow<RecommendedFriend>()
    private val _onRemoveRecFriendClick = MutableSharedFlow<RecommendedFriend>()

    /**
     * Read-only views of the flows above. Only holders created by this adapter emit into them.
     */
    val onLikeClick: SharedFlow<Post> = _onLikeClick
    val onVolunteerClick: SharedFlow<User> = _onVolunteerClick
    val onAddFriendClick: SharedFlow<Post> = _onAddFriendClick
    val onAcceptFriendClick: SharedFlow<Post> = _onAcceptFriendClick
    val onRemoveFriendClick: SharedFlow<Post> = _onRemoveFriendClick

    val onViewedPostPosition: SharedFlow<Int> = _onViewedPostPosition

    val onFindRecFriendClick: SharedFlow<Int> = _onFindRecFriendClick
    val onFriendClick: SharedFlow<RecommendedFriend> = _onFriendClick
    val onAddRecFriendClick: SharedFlow<RecommendedFriend> = _onAddRecFriendClick
    val onAcceptRecFriendClick: SharedFlow<RecommendedFriend> = _onAcceptRecFriendClick
    val onRemoveRecFriendClick: SharedFlow<RecommendedFriend> = _onRemoveRecFriendClick

    /**
     * The live paging data of the feed with the changes below applied to it. PostsFragment submits
     * each value, so the pager keeps loading further pages.
     */
    internal val postsData = MutableStateFlow(PagingData.empty<Item>())

    /**
     * Inserts the post before the first existing post, or appends it when the list has no posts.
     */
    fun prependPost(post: Post) {
        // insertSeparators checks every adjacent pair, including the start and the end and pairs
        // in pages loaded later. The new post therefore goes in wherever a row that is not a post,
        // or the start, is followed by a post or by the end.
        postsData.update { data ->
            // For example, [RecommendedFriends, Banner, P1, P2] becomes [RecommendedFriends,
            // Banner, New, P1, P2], so header rows stay above the posts. With no post loaded the
            // new post goes after any banner or friends rows.
            data.insertSeparators { before: Item?, after: Item? ->
                Item.PostItem(
                    post,
                    post.volunteer?.friendStatus
                ).takeIf { before !is Item.PostItem && (after == null || after is Item.PostItem) }
            }
        }
    }

    /**
     * Updates the like count and liked flag of the row holding an equal post. It does nothing when
     * no loaded row holds that post.
     */
    fun likePost(
        post: Post,
        response: PostLikeResponse,
    ) {
        // indexOfFirst gives an index into the loaded items. That index is then used as the
        // adapter position for getItem and for notifyItemChanged.
        val postsList = snapshot().items

        postsList.indexOfFirst { it is Item.PostItem && it.post == post }
            .takeIf { it != -1 }
            ?.let {
                val postItem = getItem(it) as? Item.PostItem
                // Copies the argument post, not postItem.post. The two are equal because the row
                // was found with ==. For example, response.count 12 with liked true yields
                // likesCount 12 and isLiked true.
                val updatedPost = postItem?.copy(
                    post = post.copy(
                        likesCount = response.count,
                        isLiked = response.liked
                    )
                )

                if (updatedPost != null) {
                    // The order matters. The PagingData is replaced first, then the code waits for
                    // it to be shown, then it rebinds. If the row were notified before the new
                    // list is shown, it would rebind the old item.
                    CoroutineScope(Dispatchers.Main).launch {
                        // Every row equal to postItem is replaced, by data class equality, so
                        // duplicates of the same post all change.
                        postsData.update { data -> data.map { item -> if (item == postItem) updatedPost else item } }
                        // The check uses ===, so it waits for this exact new instance rather than
                        // any equal copy that might already be in the list.
                        awaitShown { items -> items.any { item -> item === updatedPost } }
                        // The diff takes the liked post for the same unchanged item, so this
                        // rebinds the row at the same index once the change is shown.
                        notifyItemChanged(it)
                    }
                }
            }
    }

    /**
     * With IncomingRequest set, the post row shows the delete icon, and tapping it emits
     * onRemoveFriendClick.
     */
    fun addUserToFriends(post: Post) {
        changeUserStatus(post, User.FriendStatus.IncomingRequest)
    }

    /**
     * With NotFriends set, the post row shows the add icon, and tapping it emits onAddFriendClick.
     */
    fun removeUserFromFriends(post: Post) {
        changeUserStatus(post, User.FriendStatus.NotFriends)
    }

    /**
     * Takes the same path as likePost: find the row by post equality, replace it in postsData,
     * wait until it is shown, then rebind. Only friendStatus changes, and the post stays as it
     * was.
     */
    private fun changeUserStatus(
        post: Post,
        newStatus: User.FriendStatus
    ) {
        val postsList = snapshot().items

        postsList.indexOfFirst { it is Item.PostItem && it.post == post }
            .takeIf { it != -1 }
            ?.let {
                val newItem = getItem(it) as? Item.PostItem
                val updatedItem = newItem?.copy(friendStatus = newStatus)

                if (updatedItem != null) {
                    CoroutineScope(Dispatchers.Main).launch {
                        postsData.update { data -> data.map { item -> if (item == newItem) updatedItem else item } }
                        awaitShown { items -> items.any { item -> item === updatedItem } }
                        notifyItemChanged(it)
                    }
                }
            }
    }

    /**
     * Post and friends holders receive the adapter's private mutable flows, which are the sources
     * of the public flows. Every friends holder gets the same friendsAdapter instance.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return when (ViewType::class.enumValue(viewType)) {
            ViewType.RecommendedFriends -> ViewHolder.RecommendedFriendsHolder(
                binding = LayoutItemRecommendedFriendsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                ),
                friendsAdapter = friendsAdapter,
                onFriendClick = _onFriendClick,
                onAddFriendClick = _onAddRecFriendClick,
                onAcceptFriendClick = _onAcceptRecFriendClick,
                onRemoveFriendClick = _onRemoveRecFriendClick,
                onFindRecFriendClick = _onFindRecFriendClick
            )
            ViewType.Banner -> ViewHolder.BannerHolder(
                binding = LayoutItemPostsBannerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                ),
                displayFormat = displayFormat
            )
            ViewType.Post -> ViewHolder.PostViewHolder(
                binding = LayoutItemPostBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                ),
                displayFormat = displayFormat,
                onLikeClick = _onLikeClick,
                onVolunteerClick = _onVolunteerClick,
                onAddFriendClick = _onAddFriendClick,
                onAcceptFriendClick = _onAcceptFriendClick,
                onRemoveFriendClick = _onRemoveFriendClick,
                onViewedPostPosition = _onViewedPostPosition
            )
        }
    }

    /**
     * getItem returns null at a placeholder position, and that case throws here. The adapter
     * therefore needs pages that never show placeholders.
     */
    private fun Item?._getItemViewType(): ViewType {
        return when (this) {
            is Item.RecommendedFriendItem -> ViewType.RecommendedFriends
            is Item.BannerItem -> ViewType.Banner
            is Item.PostItem -> ViewType.Post
            null -> throw ContractException("Unsupported view type")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position)
            ._getItemViewType()
            .ordinal
    }

    /**
     * The casts rely on getItemViewType having picked the holder from the item at the same
     * position. If the two ever disagreed, binding would throw ClassCastException. The Job
     * returned by the post bind is not kept.
     */
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        when (holder) {
            is ViewHolder.RecommendedFriendsHolder -> {
                val item = getItem(position) as Item.RecommendedFriendItem
                holder.bind(item)
            }

            is ViewHolder.BannerHolder -> {
                val item = getItem(position) as Item.BannerItem
                holder.bind(item)
            }

            is ViewHolder.PostViewHolder -> {
                val item = getItem(position) as Item.PostItem
                holder.bind(item, position)
            }
        }
    }

    sealed class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        class RecommendedFriendsHolder(
            private val binding: LayoutItemRecommendedFriendsBinding,
            private val friendsAdapter: PostRecommendedFriendsAdapter,
            internal val onFriendClick: MutableSharedFlow<RecommendedFriend>,
            internal val onAddFriendClick: MutableSharedFlow<RecommendedFriend>,
            internal val onAcceptFriendClick: MutableSharedFlow<RecommendedFriend>,
            internal val onRemoveFriendClick: MutableSharedFlow<RecommendedFriend>,
            internal val onFindRecFriendClick: MutableSharedFlow<Int>
        ) : ViewHolder(binding.root) {

            /**
             * Sets the adapter and attaches the snap helper on every bind, so a recycled holder
             * always points at the shared friendsAdapter.
             */
            fun bind(item: Item.RecommendedFriendItem) = with(binding) {
                recommendedFriends.apply {
                    hasFixedSize()
                    adapter = friendsAdapter
                    attachPagerSnapHelper()
                }

                when (val recFriends = item.item) {

                    is PostsViewModel.State.RecommendedFriends.FriendsList -> {
                        val userList = recFriends.friends

                        recommendedFriends.visible()
                        // For friends [A, B] the nested list becomes [FirstCard, A, B]. The first
                        // card always leads, and taps on it are reported through
                        // onFindRecFriendClick.
                        val items = userList.map<RecommendedFriend, PostRecommendedFriendsAdapter.Item> {
                            PostRecommendedFriendsAdapter.Item.RecommendedFriend(
                                it,
                                it.friendStatus
                            )
                        }.toMutableList()

                        items.add(
                            0,
                            PostRecommendedFriendsAdapter.Item.FirstCard
                        )

                        friendsAdapter.submitList(items)
                    }

                    is PostsViewModel.State.RecommendedFriends.NoFriends -> {
                        // Shows a single NoFriends card in place of the friends list.
                        recommendedFriends.visible()
                        friendsAdapter.submitList(
                            listOf(PostRecommendedFriendsAdapter.Item.NoFriends)
                        )
                    }

                    is PostsViewModel.State.RecommendedFriends.Error -> {
                        // Only hides the strip. The nested adapter keeps whatever list it last
                        // received.
                        recommendedFriends.gone()
                    }
                }

                // Called on every bind. The flag below makes sure the collectors start once per
                // holder.
                collectFlows()
            }

            /**
             * Set only once a LifecycleOwner scope is found. If the context is not a
             * LifecycleOwner, nothing is collected and the next bind tries again.
             */
            private var flowsCollected = false

            // Forwards the clicks of the nested friends adapter to the holder's flows.
            private fun collectFlows() {
                if (flowsCollected) return
                (binding.root.context as? LifecycleOwner)?.lifecycleScope?.let { scope ->
                    flowsCollected = true

                    // These collectors run in the lifecycle scope, not in a scope tied to this
                    // holder, so they keep forwarding after the holder is recycled. Each friends
                    // holder that binds starts its own set on the shared friendsAdapter.
                    scope.launch {
                        friendsAdapter.onFirstCardClick.collect {
                            // Reads bindingAdapterPosition when the click arrives. That value is
                            // RecyclerView.NO_POSITION when the holder is not bound at that
                            // moment.
                            onFindRecFriendClick.emit(bindingAdapterPosition)
                        }
                    }

                    scope.launch {
                        friendsAdapter.onFriendClick.collect {
                            onFriendClick.emit(it)
                        }
                    }

                    scope.launch {
                        friendsAdapter.onAddFriendClick.collect {
                            onAddFriendClick.emit(it)
                        }
                    }

                    scope.launch {
                        friendsAdapter.onAcceptFriendClick.collect {
                            onAcceptFriendClick.emit(it)
                        }
                    }

                    scope.launch {
                        friendsAdapter.onRemoveFriendClick.collect {
                            onRemoveFriendClick.emit(it)
                        }
                    }

                }
            }
        }

        /**
         * Binds a banner row: its name, its app image and its creation date.
         */
        class BannerHolder(
            private val binding: LayoutItemPostsBannerBinding,
            private val displayFormat: DisplayFormat
        ) : ViewHolder(binding.root) {
            fun bind(item: Item.BannerItem) = with(binding) {
                val banner = item.banner

                val bannerName = banner.name
                // A missing name hides the description instead of showing empty text.
                if (bannerName != null) {
                    description.visible()
                    description.text = bannerName
                } else {
                    description.gone()
                }

                // Without imageApp the image view is hidden. The same support color fills the view
                // both while loading and on failure.
                banner.imageApp?.let {
                    image.visible()
                    val supportColor = context.getSupportColor(ru.melrero.R.color.color_icons)
                    images
                        .load(it.url)
                        .placeholder(ColorDrawable(supportColor))
                        .error(ColorDrawable(supportColor))
                        .into(image)
                } ?: image.gone()

                // A null createdAt leaves date.text as it was, so a recycled holder keeps the date
                // from its earlier binding.
                banner.createdAt?.let {
                    date.text = displayFormat.postDateFormatter().format(it)
                }
            }
        }

        class PostViewHolder(
            private val binding: LayoutItemPostBinding,
            private val displayFormat: DisplayFormat,
            internal val onLikeClick: MutableSharedFlow<Post>,
            internal val onVolunteerClick: MutableSharedFlow<User>,
            internal val onAddFriendClick: MutableSharedFlow<Post>,
            internal val onAcceptFriendClick: MutableSharedFlow<Post>,
            internal val onRemoveFriendClick: MutableSharedFlow<Post>,
            internal val onViewedPostPosition: MutableSharedFlow<Int>
        ) : ViewHolder(binding.root) {

            /**
             * Holds the target of the most recent type icon request. If post A is bound and then
             * post B before A's icon arrives, A's target is no longer stored here, so its late
             * icon is dropped instead of overwriting B's.
             */
            private var typeIconTarget: CustomTarget<Drawable>? = null

            fun bind(item: Item.PostItem, position: Int): Job? {
                val post = item.post

                return with(binding) {
                    date.text = displayFormat.postDateFormatter().format(post.createdAt)

                    // toPrettyText is called inside RecycleItem's scope. Its text is appended
                    // directly after the description, with no separator added here.
                    val recycleItems = with(RecycleItem) { post.recycleItems.toPrettyText() }
                    description.text = post.description + recycleItems

                    images
                        .load(post.type.icon)
                        .into(object : CustomTarget<Drawable>() {
                            init {
                                typeIconTarget = this
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                // Skips results for targets that a later bind has replaced.
                                if (typeIconTarget !== this) return
                                type.setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) = Unit
                        })

                    type.text = post.type.title
                    type.setTextColor(post.type.color.toInt())

                    val supportColor = context.getSupportColor(ru.melrero.R.color.color_icons)
                    images
                        .load(post.image.image)
                        .placeholder(ColorDrawable(supportColor))
                        .error(ColorDrawable(supportColor))
                        .into(image)

                    likeCount.text = post.likesCount.toString()
                    // SRC_IN tints the heart fully with the accent variant color when liked, and
                    // with the icon color otherwise.
                    likeHeart.setColorFilter(
                        root.context.getSupportColor(
                            if (post.isLiked) {
                                ru.melrero.R.color.color_accent_variant
                            } else {
                                ru.melrero.R.color.color_icons
                            }
                        ), PorterDuff.Mode.SRC_IN
                    )

                    post.volunteer?.let { volunteer ->
                        name.text = volunteer.name.withSecondName(null).formatFullEastern()
                        // The avatar gets the volunteer's initials. Blank initials become "?".
                        avatar.setAvatar(
                            post.volunteer?.avatar?.uri,
                            post.volunteer?.name?.firstLetters()?.ifBlank { "?" },
                            ru.melrero.R.color.color_primary
                        )

                        volunteerContainer.setOnClickListener {
                            CoroutineScope(Dispatchers.Main).launch {
                                onVolunteerClick.emit(volunteer)
                            }
                        }
                    } ?: run {
                        // Clears name, avatar and click listener, because a recycled holder would
                        // otherwise keep the previous volunteer's values.
                        name.text = ""
                        avatar.setAvatar(null, null, ru.melrero.R.color.color_primary)
                        volunteerContainer.setOnClickListener(null)
                    }
                    // NotFriends and OutComingRequest both show the add icon. IncomingRequest
                    // shows the delete icon. A null status or any other status hides the button.
                    when (item.friendStatus) {
                        User.FriendStatus.NotFriends,
                        User.FriendStatus.OutComingRequest -> {
                            friendAction.visible()

                            friendAction.setImageResource(ru.melrero.R.drawable.ic_add_friend_by_post)

                            friendAction.setOnClickListener {
                                CoroutineScope(Dispatchers.Main).launch {
                                    // Uses the item captured at bind time. A status change only
                                    // reaches this listener after the row is rebound.
                                    if (item.friendStatus == User.FriendStatus.NotFriends) {
                                        onAddFriendClick.emit(post)
                                    } else {
                                        onAcceptFriendClick.emit(post)
                                    }
                                }
                            }
                        }

                        User.FriendStatus.IncomingRequest -> {
                            friendAction.visible()

                            friendAction.setImageResource(ru.melrero.R.drawable.ic_delete_friend_by_post)

                            friendAction.setOnClickListener {
                                CoroutineScope(Dispatchers.Main).launch {
                                    onRemoveFriendClick.emit(post)
                                }
                            }
                        }

                        else -> {
                            friendAction.gone()
                        }
                    }


                    // The like click emits only while scope is non-null. When scope is null, the
                    // tap does nothing.
                    like.setOnClickListener {
                        scope?.launch {
                            onLikeClick.emit(post)
                        }
                    }

                    // Reports the 1-based position of the bound post.
                    scope?.launch {
                        // position counts every row, not only posts. For example, a post at
                        // adapter index 2, after the friends row and a banner, reports 3.
                        onViewedPostPosition.emit(position + 1)
                    }

                }

            }
        }
    }
}

/**
 * Waits until the adapter shows a list that [shown] accepts. A change may be shown before the
 * caller's update returns, so the snapshot is checked once before waiting for the next page update;
 * while a diff runs, the snapshot is still the previous list.
 */
internal suspend fun <T : Any> PagingDataAdapter<T, *>.awaitShown(shown: (List<T>) -> Boolean) {
    // onStart adds one Unit at the start, so the current snapshot is tested before any page update
    // arrives. first then completes on the first list that shown accepts. If no such list ever
    // appears, the call stays suspended.
    onPagesUpdatedFlow.onStart { emit(Unit) }.first { shown(snapshot().items) }
}
