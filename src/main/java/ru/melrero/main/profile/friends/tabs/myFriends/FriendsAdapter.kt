/*
 * Shows paged Friend items in a RecyclerView, binding avatar, name and rating whenever a holder's
 * friend is set, and passes row taps to a delegate. onCreateViewHolder copies the delegate current
 * at that moment into each new holder. So attachDelegate must run before rows are created, since
 * holders made earlier keep whatever delegate they got. Diff matches rows by id and redraws a row
 * when equals reports a change.
 */
package ru.melrero.main.profile.friends.tabs.myFriends

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.net.toUri
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import common.library.android.widget.gone
import common.library.android.widget.visible
import common.library.core.firstLetters
import common.library.core.formatFullEastern
import common.library.core.images.setAvatar
import common.library.core.string.nullIfZero
import common.library.core.double_.round

import ru.melrero.R
import ru.melrero.databinding.LayoutItemFriendBinding
import ru.melrero.domain.friends.Friend

class FriendsAdapter : PagingDataAdapter<Friend, FriendsAdapter.ViewHolder>(Diff) {

    var delegate: FriendsAdapterDelegate? = null

    fun attachDelegate(delegate: FriendsAdapterDelegate) {
        this.delegate = delegate
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            binding = LayoutItemFriendBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
            delegate = delegate,
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem may return null for a Paging placeholder, and the friend setter ignores null, so
        // the row's views stay as they were last bound.
        holder.friend = getItem(position)
    }

    object Diff : DiffUtil.ItemCallback<Friend>() {
        override fun areItemsTheSame(oldItem: Friend, newItem: Friend): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Friend, newItem: Friend): Boolean =
            oldItem == newItem
    }

    class ViewHolder(
        private val binding: LayoutItemFriendBinding,
        private val delegate: FriendsAdapterDelegate?,
    ) : RecyclerView.ViewHolder(binding.root) {

        var friend: Friend? = null
            set(value) {
                // A null value leaves both the stored friend and the views untouched.
                value ?: return
                field = value

                binding.avatar.setAvatar(
                    avatar = value.avatar?.toUri(),
                    firstLetter = value.name?.firstLetters()?.ifBlank { "?" },
                    circleColor = R.color.color_primary,
                )
                binding.name.text = value.name?.formatFullEastern()

                // A zero rating hides the rating view, and a nonzero one is rounded before being
                // shown.
                value.rating.nullIfZero()?.let {
                    val rating = it.round()
                    binding.rating.visible()
                    binding.rating.text = rating.toString()
                } ?: run {
                    binding.rating.gone()
                }

                // The listener is replaced on every bind, so a tap always reports the friend
                // currently shown in this recycled row.
                binding.root.setOnClickListener {
                    delegate?.onClick(value)
                }
            }
    }
}
