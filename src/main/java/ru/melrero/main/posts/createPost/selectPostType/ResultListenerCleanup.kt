/*
 * Removes the listener registered under the request key. It runs as the awaitClose block once the
 * result channel closes or is cancelled.
 */
package ru.melrero.main.posts.createPost.selectPostType

import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResultListener

internal class ResultListenerCleanup(
    private val fragment: Fragment,
    private val requestKey: String,
) : () -> Unit {
    override fun invoke() {
            fragment.clearFragmentResultListener(
                requestKey = requestKey,
            )
    }
}
