/*
 * Turns the result delivered for the awaited request key into either one channel event or a
 * channel close.
 */
package ru.melrero.main.posts.createPost.selectPostType

import android.os.Bundle

import common.library.android.intent.bundler.Bundler

import kotlinx.coroutines.channels.ProducerScope

internal class ResultListener(
    private val bundler: Bundler,
    private val scope: ProducerScope<SelectPostTypeResponse>,
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        try {
            // Decodes the bundle with the response type token. A null or wrongly typed result
            // closes the channel with IllegalStateException, and any exception thrown while
            // decoding closes it with that cause. trySend never suspends.
            val type = ResponseTypeToken().type
            (bundler.fromBundle(type, bundle) as? SelectPostTypeResponse)?.let {
                scope.trySend(it).isSuccess
            } ?: scope.close(
                cause = IllegalStateException("Invalid fragment result: expected non-null ${SelectPostTypeResponse::class}, but found null."),
            )
        } catch (cause: Throwable) {
            scope.close(cause)
        }
    }
}
