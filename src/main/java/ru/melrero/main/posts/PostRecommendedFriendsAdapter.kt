/*
 * Shows recommended friends and two standalone cards in a RecyclerView, and turns taps into events
 * on shared flows. The caller submits a list of Item values. getItemViewType maps each item to a
 * ViewType ordinal, onCreateViewHolder turns that ordinal back into the matching holder and gives
 * it the private mutable flows, and onBindViewHolder fills the holder in. Holders emit into those
 * flows from the binding's coroutine scope, and outside code collects the public read-only views.
 * addUserToFriends and removeUserFromFriends rewrite one friend's status in the current list and
 * submit the result.
 */
package ru.melrero.main.posts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import common.library.android.getSupportColor
import common.library.android.getSupportColorStateList
import common.library.android.widget.scope
import common.library.android.widget.gone
import common.library.android.widget.visible
import common.library.android.widget.recycler_view.ItemCallbacks
import common.library.core.EqualityComparable
import common.library.core.EqualityComparators
import common.library.core.EqualityContentComparable
import common.library.core.contract.ContractException
import common.library.core.enumValueOf
import common.library.core.formatFullEastern
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import ru.melrero.R
import ru.melrero.databinding.LayoutItemRecommendedFriendBinding
import ru.melrero.databinding.LayoutItemRecommendedFriendsFirstCardBinding
import ru.melrero.databinding.LayoutItemRecommendedFriendsNoFriendsBinding
import ru.melrero.domain.profile.RecommendedFriend
import ru.melrero.domain.profile.User
import ru.melrero.images

/**
 * Diffing uses comparators built from the equality interfaces that Item implements.
 */
class PostRecommendedFriendsAdapter :
    ListAdapter<PostRecommendedFriendsAdapter.Item, PostRecommendedFriendsAdapter.ViewHolder>(
        ItemCallbacks.of(
            EqualityComparators.natural<Item>(),
            EqualityComparators.content()
        )
    ) {
    /**
     * Only the SharedFlow views below are public, so collectors cannot emit. With the default
     * constructor there is no replay and no buffer: an emit with no collector is lost, and an emit
     * with collectors suspends until they receive it.
     */
    private val _onFriendClick = MutableSharedFlow<RecommendedFriend>()
    /**
     * Both FirstCard and NoFriends emit the constant 1 here, so a collector cannot tell which card
     * was tapped.
     */
    private val _onFirstCardClick = MutableSharedFlow<Int>()

    private val _onAddFriendClick = MutableSharedFlow<RecommendedFriend>()
    private val _onAcceptFriendClick = MutableSharedFlow<RecommendedFriend>()
    private val _onRemoveFriendClick = MutableSharedFlow<RecommendedFriend>()

    val onFriendClick: SharedFlow<RecommendedFriend> = _onFriendClick
    val onFirstCardClick: SharedFlow<Int> = _onFirstCardClick

    val onAddFriendClick: SharedFlow<RecommendedFriend> = _onAddFriendClick
    val onAcceptFriendClick: SharedFlow<RecommendedFriend> = _onAcceptFriendClick
    val onRemoveFriendClick: SharedFlow<RecommendedFriend> = _onRemoveFriendClick

    /**
     * This only changes the adapter's own list and emits nothing on any flow.
     */
    fun addUserToFriends(user: RecommendedFriend) {
        changeUserStatus(user, newStatus = User.FriendStatus.Friend)
    }

    fun removeUserFromFriends(user: RecommendedFriend) {
        changeUserStatus(user, newStatus = User.FriendStatus.NotFriends)
    }

    /**
     * Example: for [FirstCard, RecommendedFriend(A, NotFriends), RecommendedFriend(B, Friend)],
     * addUserToFriends(A) finds index 1, replaces that item with RecommendedFriend(A, Friend) and
     * submits the new list.
     */
    private fun changeUserStatus(user: RecommendedFriend, newStatus: User.FriendStatus) {
        val currentList = currentList
        // Matching compares the friend only and ignores the status. Only the first match is
        // updated.
        val userPosition = currentList.indexOfFirst { it is Item.RecommendedFriend &&  it.friend == user }
        // When the friend is not in the list, the call does nothing.
        if (userPosition != -1) {
            val oldUser = currentList[userPosition] as Item.RecommendedFriend
            val newUser = oldUser.copy(friendStatus = newStatus)
            // A fresh list is required because ListAdapter ignores a submitList call that passes
            // the same list instance it already holds.
            val updatedList = currentList.toMutableList()
            updatedList[userPosition] = newUser
            submitList(updatedList)
            // This forces the row at the old index to rebind, whatever the diff decides.
            notifyItemChanged(userPosition)
        }
    }

    /**
     * viewType is the ordinal produced by getItemViewType, turned back into the enum constant.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        when (enumValueOf<ViewType>(viewType)) {
            ViewType.RecommendedFriend -> ViewHolder.RecommendedFriendViewHolder(
                binding = LayoutItemRecommendedFriendBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                onFriendClick = _onFriendClick,
                onAddFriendClick = _onAddFriendClick,
                onAcceptFriendClick = _onAcceptFriendClick,
                onRemoveFriendClick = _onRemoveFriendClick
            )
            ViewType.FirstCard -> ViewHolder.FirstCard(
                binding = LayoutItemRecommendedFriendsFirstCardBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                onClick = _onFirstCardClick
            )
            // NoFriends shares the first card's flow, so both cards raise the same event.
            ViewType.NoFriends -> ViewHolder.NoFriends(
                binding = LayoutItemRecommendedFriendsNoFriendsBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                onClick = _onFirstCardClick
            )
        }

    /**
     * The cast holds because getItemViewType gave this position the RecommendedFriend type, which
     * created this holder class.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder.RecommendedFriendViewHolder -> holder.bind(getItem(position) as Item.RecommendedFriend)
            is ViewHolder.FirstCard -> holder.bind()
            is ViewHolder.NoFriends -> holder.bind()
        }
    }

    /**
     * The same ordinal is decoded in onCreateViewHolder, so reordering the enum constants keeps
     * both sides in step. Any Item subtype not listed here throws.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is Item.RecommendedFriend -> ViewType.RecommendedFriend
        is Item.FirstCard -> ViewType.FirstCard
        is Item.NoFriends -> ViewType.NoFriends
        else -> throw ContractException("Unsupported view type")
    }.ordinal

    sealed class ViewHolder(private val view: View): RecyclerView.ViewHolder(view) {
        class RecommendedFriendViewHolder(
            private val binding: LayoutItemRecommendedFriendBinding,
            private val onFriendClick: MutableSharedFlow<RecommendedFriend>,
            private val onAddFriendClick: MutableSharedFlow<RecommendedFriend>,
            private val onAcceptFriendClick: MutableSharedFlow<RecommendedFriend>,
            private val onRemoveFriendClick: MutableSharedFlow<RecommendedFriend>
        ) : ViewHolder(binding.root) {
            /**
             * Holders are recycled, so every branch sets visibility, tint, icon, text and click
             * listener again. Skipping any of these would leave the previous item's state on
             * screen.
             */
            fun bind(item: Item.RecommendedFriend) {
                binding.root.setOnClickListener {
                    // When the binding has no scope, the tap is dropped without emitting.
                    binding.scope?.launch {
                        onFriendClick.emit(item.friend)
                    }
                }

                images.load(item.friend.avatar).into(binding.image)
                // The second name is cleared before the full name is formatted.
                binding.name.text = item.friend.name.withSecondName(null).formatFullEastern()

                val context = binding.root.context
                when (item.friendStatus) {
                    // An incoming request shows the same add-to-friends button as no relation at
                    // all. Only the emitted event differs.
                    User.FriendStatus.NotFriends, User.FriendStatus.IncomingRequest -> {
                        binding.friendAction.visible()
                        binding.friendAction.setBackgroundTintList(context.getSupportColorStateList(R.color.color_primary_shade))
                        binding.friendActionIcon.visible()
                        binding.friendActionTitle.text = context.getString(R.string.posts_add_to_friends)
                        binding.friendActionTitle.setTextColor(context.getSupportColor(R.color.color_primary))

                        binding.friendAction.setOnClickListener {
                            binding.scope?.launch {
                                // The status is the one captured at bind time. After
                                // changeUserStatus, the rebind installs a listener with the new
                                // status.
                                if (item.friendStatus == User.FriendStatus.NotFriends) {
                                    onAddFriendClick.emit(item.friend)
                                } else {
                                    onAcceptFriendClick.emit(item.friend)
                                }
                            }
                        }
                    }
                    else -> {
                        // Every status other than the two above gets a cancel button without an
                        // icon, and it emits a remove event.
                        binding.friendAction.visible()
                        binding.friendAction.setBackgroundTintList(context.getSupportColorStateList(R.color.color_icons_20))
                        binding.friendActionIcon.gone()
                        binding.friendActionTitle.text = context.getString(R.string.common_action_cancel)
                        binding.friendActionTitle.setTextColor(context.getSupportColor(R.color.color_icons))

                        binding.friendAction.setOnClickListener {
                            binding.scope?.launch {
                                onRemoveFriendClick.emit(item.friend)
                            }
                        }
                    }
                }
            }
        }

        class FirstCard(
            private val binding: LayoutItemRecommendedFriendsFirstCardBinding,
            private val onClick: MutableSharedFlow<Int>,
        ) : ViewHolder(binding.root) {
            fun bind() {
                binding.root.setOnClickListener {
                    binding.scope?.launch {
                        // The emitted value is always 1.
                        onClick.emit(1)
                    }
                }
            }
        }

        class NoFriends(
            private val binding: LayoutItemRecommendedFriendsNoFriendsBinding,
            private val onClick: MutableSharedFlow<Int>,
        ) : ViewHolder(binding.root) {
            fun bind() {
                binding.root.setOnClickListener {
                    binding.scope?.launch {
                        onClick.emit(1)
                    }
                }
            }
        }
    }

    /**
     * These ordinals are the integer view types passed between getItemViewType and
     * onCreateViewHolder.
     */
    enum class ViewType {
        RecommendedFriend,
        FirstCard,
        NoFriends
    }


    /**
     * Each subtype supplies both the identity check (equalTo) and the content check
     * (contentEqualTo) used by the adapter's comparators.
     */
    sealed class Item: EqualityComparable<Item?>, EqualityContentComparable<Item?> {
        data class RecommendedFriend(
            val friend: ru.melrero.domain.profile.RecommendedFriend,
            val friendStatus: User.FriendStatus
        ) : Item() {
            override fun equalTo(other: Item?): Boolean {
                if (other !is RecommendedFriend) return false
                // Identity covers both the friend and the status, so after a status change the old
                // and new items do not count as the same item.
                return friend == other.friend && friendStatus == other.friendStatus
            }

            override fun contentEqualTo(other: Item?): Boolean {
                if (other !is RecommendedFriend) return false
                return friend == other.friend && friendStatus == other.friendStatus
            }

            /**
             * equals defers to equalTo. hashCode uses only the friend, so items that are equal
             * still hash alike, while the same friend with a different status shares a hash
             * without being equal.
             */
            override fun equals(other: Any?): Boolean {
                if (other !is RecommendedFriend) return false
                return equalTo(other)
            }

            /**
             * The content hash is the same as the identity hash, which is derived from the friend
             * alone.
             */
            override fun contentHashCode(): Int = hashCode()

            override fun hashCode(): Int = friend.hashCode()
        }

        // Never equal to anything, so the card is always treated as changed.
        object FirstCard : Item() {
            override fun equalTo(other: Item?): Boolean = false

            override fun contentEqualTo(other: Item?): Boolean = false

            override fun hashCode(): Int = Math.random().toInt()

            override fun equals(other: Any?): Boolean = false

            override fun contentHashCode(): Int = Math.random().toInt()
        }

        // Never equal to anything, so the card is always treated as changed.
        object NoFriends : Item() {
            override fun equalTo(other: Item?): Boolean = false

            override fun contentEqualTo(other: Item?): Boolean = false

            override fun hashCode(): Int = Math.random().toInt()

            override fun equals(other: Any?): Boolean = false

            override fun contentHashCode(): Int = Math.random().toInt()
        }
    }
}
