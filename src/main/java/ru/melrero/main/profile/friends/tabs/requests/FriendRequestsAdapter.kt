/*
 * Shows incoming friend requests from a paged list, one row per Friend. DiffUtil treats rows with
 * the same id as the same item and compares their contents with Friend equality. Each ViewHolder
 * receives the delegate when it is created, so attachDelegate must run before rows are created.
 * Holders created earlier keep a null delegate and ignore taps. Binding swaps the row's shimmer
 * for real content and rewires the accept, reject and row-tap listeners to the bound friend.
 */
package ru.melrero.main.profile.friends.tabs.requests

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import common.library.android.widget.gone
import common.library.android.widget.visible
import common.library.core.firstLetters
import common.library.core.formatFullEastern
import common.library.core.images.setAvatar
import common.library.core.string.nullIfZero
import ru.melrero.R
import ru.melrero.databinding.LayoutItemFriendWithActionBinding
import ru.melrero.domain.friends.Friend

/**
 * Этот адаптер предназначен для отображения только входящих предложений о дружбе.
 * */
class FriendRequestsAdapter : PagingDataAdapter<Friend, FriendRequestsAdapter.ViewHolder>(Diff) {

    /**
     * This is read only in onCreateViewHolder, so reassigning it does not reach holders that
     * already exist.
     */
    var delegate: FriendRequestsAdapterDelegate? = null

    /**
     * If any field of a Friend with the same id changes, its content check fails and the row is
     * rebound.
     */
    object Diff : DiffUtil.ItemCallback<Friend>() {
        override fun areItemsTheSame(oldItem: Friend, newItem: Friend): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Friend, newItem: Friend): Boolean {
            return oldItem == newItem
        }
    }

    fun attachDelegate(delegate: FriendRequestsAdapterDelegate) {
        this.delegate = delegate
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutItemFriendWithActionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(
            binding = binding,
            delegate = delegate
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for a placeholder, and the friend setter then returns early, so the
        // row keeps its previous content.
        holder.friend = getItem(position)
    }

    class ViewHolder(
        private val binding: LayoutItemFriendWithActionBinding,
        private val delegate: FriendRequestsAdapterDelegate?
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The setter drops null, so once a friend is bound this field never goes back to null.
         */
        var friend: Friend? = null
            set(value) {
                if (value == null) return

                field = value

                binding.shimmer.root.gone()
                binding.content.visible()

                // A URI is parsed only when an avatar string is present, and a blank set of first
                // letters falls back to "?".
                binding.avatar.setAvatar(
                    avatar = value.avatar?.let { Uri.parse(it) },
                    firstLetter = value.name?.firstLetters()?.ifBlank { "?" },
                    circleColor = R.color.color_primary
                )

                // The rating view is shown with its number when nullIfZero returns a value and
                // hidden otherwise.
                value.rating.nullIfZero()?.let { rating ->
                    binding.rating.visible()
                    binding.rating.text = rating.toString()
                } ?: binding.rating.gone()

                binding.name.text = value.name?.formatFullEastern()

                // The listeners are replaced on every bind, so a recycled row reports its current
                // friend, and the friend's id is passed as the request id.
                binding.accept.setOnClickListener { delegate?.onAccept(value, value.id) }
                binding.reject.setOnClickListener { delegate?.onReject(value, value.id) }

                binding.content.setOnClickListener { delegate?.onClick(value) }
            }
    }
}
