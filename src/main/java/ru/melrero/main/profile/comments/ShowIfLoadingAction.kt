/*
 * Shows the comments progress view when given true and sets it to gone when given false.
 */
package ru.melrero.main.profile.comments

import common.library.android.widget.isGoneVisible
class ShowIfLoadingAction(private val fragment: CommentsFragment) {
    operator fun invoke(value: Boolean) {
        fragment.binding.commentsSelectorProgress.isGoneVisible = value
    }
}
