/*
 * Registers a fragment result listener under requestKey that decodes each bundle into an
 * ImagePickerResult and sends it to the producer's channel. A null result or a thrown exception
 * closes the channel with that error. The function suspends until the channel closes, then clears
 * the listener.
 */
package ru.melrero.image_picker

import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import common.library.android.intent.bundler.Bundler
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

public suspend fun ProducerScope<ImagePickerResult>.awaitFragmentResult(
    fragment: Fragment,
    requestKey: String,
    bundler: Bundler
) {
    fragment.setFragmentResultListener(requestKey) { _, bundle ->
        try {
            // The safe cast also turns a decoded value of any other type into null, so that value
            // closes the channel as well.
            when (val result = bundler.fromBundle(ImagePickerResultTypeToken().type, bundle)
                as? ImagePickerResult
            ) {
                null -> {
                    val message = "Invalid fragment result: expected non-null " +
                            ImagePickerResult::class +
                            ", but found null."
                    close(IllegalStateException(message))
                }
                else -> trySend(result)
            }
        } catch (e: Throwable) {
            close(e)
        }
    }

    awaitClose { fragment.clearFragmentResultListener(requestKey) }
}
