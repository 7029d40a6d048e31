/*
 * Draws each emitted friend status onto the owning profile fragment's friend button. A null status
 * means it is still loading, so the button is hidden and its shimmer placeholder is shown. A
 * non-null status hides the shimmer, then either hides the button or sets its text, stroke color
 * and click action. Removing a friend and cancelling a sent request both ask for confirmation in a
 * dialog and reach the view model only on confirm, while adding a friend calls it at once. Every
 * click first sets the fragment's isActionWithFriendClicked flag.
 */
package ru.melrero.main.profile.user

import common.library.android.dialog.FragmentDialogExtensions
import common.library.android.widget.gone
import common.library.android.widget.visible
import common.library.core.formatFullEastern
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.R

internal class FriendStatusCollector(private val owner: UserProfileFragment) : FlowCollector<FriendStatus?> {
    /**
     * The fragment is the receiver here, so binding, viewModel, getString and
     * isActionWithFriendClicked are all the fragment's members.
     */
    override suspend fun emit(status: FriendStatus?) = with(owner) {
        status?.let {
            when (status) {
                FriendStatus.Friend -> binding.actionWithFriend.apply {
                    setText(R.string.profile_friends_remove)
                    setStrokeColorResource(R.color.color_icons)
                    setOnClickListener(null)
                    setOnClickListener {
                        isActionWithFriendClicked = true
                        val title = getString(
                            R.string.profile_friend_remove_title,
                            (viewModel.userProfileState.value.data)?.name?.formatFullEastern() ?: ""
                        )
                        val negative = getString(R.string.common_action_cancel)
                        val positive = getString(R.string.common_delete)
                        with(FragmentDialogExtensions) {
                            // The dialog closes on either button, and only confirming asks the
                            // view model to remove the friend.
                            owner.showConfirmationDialog(
                                title = title,
                                cancel = negative,
                                confirm = positive,
                                onConfirm = {
                                    viewModel.onRemoveFriendClick()
                                    it.dismiss()
                                },
                                onCancel = {
                                    it.dismiss()
                                }
                            )
                        }
                    }
                    visible()
                }
                // Hidden also reaches the shimmer hiding below, so neither the button nor the
                // placeholder shows.
                FriendStatus.Hidden -> binding.actionWithFriend.gone()
                FriendStatus.Default -> binding.actionWithFriend.apply {
                    setText(R.string.profile_friends_add)
                    setStrokeColorResource(R.color.color_cerise_red)
                    setOnClickListener(null)
                    setOnClickListener {
                        isActionWithFriendClicked = true
                        // Adding goes straight to the view model, with no confirmation dialog.
                        viewModel.onAddFriendClick()
                    }
                    visible()
                }
                FriendStatus.RequestSent -> binding.actionWithFriend.apply {
                    setText(R.string.profile_friend_request_sent)
                    setStrokeColorResource(R.color.color_icons)
                    setOnClickListener(null)
                    setOnClickListener {
                        isActionWithFriendClicked = true
                        val title = getString(
                            R.string.profile_friend_request_cancel_title
                        )
                        val negative = getString(R.string.common_back)
                        val positive = getString(R.string.profile_friend_request_cancel)
                        with(FragmentDialogExtensions) {
                            // Here the confirm button cancels the sent request, and the cancel
                            // button only goes back.
                            owner.showConfirmationDialog(
                                title = title,
                                cancel = negative,
                                confirm = positive,
                                onConfirm = {
                                    viewModel.onCancelFriendRequestClick()
                                    it.dismiss()
                                },
                                onCancel = {
                                    it.dismiss()
                                }
                            )
                        }
                    }
                    visible()
                }
            }
            // This runs for every non-null status, Hidden included.
            binding.actionWithFriendShimmer.gone()
        } ?: run {
            // The status is not yet known, so the shimmer stands in for the button.
            binding.actionWithFriend.gone()
            binding.actionWithFriendShimmer.visible()
        }
    }
}
