/*
 * Connects the fragment result API to a channel-backed flow. It registers a listener that sends
 * each decoded SelectPostTypeResponse into this producer, then suspends until the channel closes.
 */
package ru.melrero.main.posts.createPost.selectPostType

import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener

import common.library.android.intent.bundler.Bundler

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<SelectPostTypeResponse>.awaitFragmentResult(
    fragment: Fragment,
    requestKey: String,
    bundler: Bundler,
) {
    fragment.setFragmentResultListener(
        requestKey = requestKey,
        listener = ResultListener(
            bundler = bundler,
            scope = this,
        ),
    )

    // Runs when the channel closes on error or when the collector cancels, so the listener gets
    // unregistered in either case.
    awaitClose(
        block = ResultListenerCleanup(
            fragment = fragment,
            requestKey = requestKey,
        ),
    )
}
