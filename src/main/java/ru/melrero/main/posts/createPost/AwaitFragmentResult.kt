/*
 * Turns fragment results posted under requestKey into values of this producer channel: each bundle
 * is decoded as a CreatePostResult and sent, and any decoding exception or missing result closes
 * the channel with that error.
 */
package ru.melrero.main.posts.createPost

import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener

import com.google.gson.reflect.TypeToken

import common.library.android.intent.bundler.Bundler

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<CreatePostResult>.awaitFragmentResult(
    fragment: Fragment,
    requestKey: String,
    bundler: Bundler
) {
    fragment.setFragmentResultListener(requestKey) { _, bundle ->
        try {
            val result = bundler.fromBundle(
                object : TypeToken<CreatePostResult>() {}.type,
                bundle
            ) as? CreatePostResult

            if (result != null) {
                trySend(result)
            } else {
                // A bundle that decodes to null, or to an object that is not a CreatePostResult,
                // ends the stream with an error.
                close(
                    IllegalStateException(
                        "Invalid fragment result: expected non-null ${CreatePostResult::class}, but found null."
                    )
                )
            }
        } catch (throwable: Throwable) {
            close(throwable)
        }
    }

    // Suspends until the channel closes or is cancelled, then unregisters the listener for
    // requestKey.
    awaitClose {
        fragment.clearFragmentResultListener(requestKey)
    }
}
