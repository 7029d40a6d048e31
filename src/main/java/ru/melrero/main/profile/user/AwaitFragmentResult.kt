/*
 * Turns fragment results posted under one request key into values of this producer: each result
 * bundle is converted to T and sent downstream, and the listener stays registered until the
 * channel closes.
 */
package ru.melrero.main.profile.user

import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener

import com.google.gson.reflect.TypeToken

import common.library.android.intent.bundler.Bundler

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend inline fun <reified T : Any> ProducerScope<T>.awaitFragmentResult(
    fragment: Fragment,
    requestKey: String,
    bundler: Bundler
) {
    fragment.setFragmentResultListener(
        requestKey,
        listener = { _, bundle ->
            try {
                // The anonymous TypeToken subclass keeps T's full generic type for the conversion;
                // the safe cast then yields null when the object is not a T.
                val result = bundler.fromBundle(object : TypeToken<T>() {}.type, bundle) as? T
                if (result != null) {
                    trySend(result)
                } else {
                    // A null or mismatched result and any thrown error both close the channel, so
                    // the collector sees that exception.
                    close(IllegalStateException("Invalid fragment result: expected non-null ${T::class}, but found null."))
                }
            } catch (throwable: Throwable) {
                close(throwable)
            }
        }
    )
    // Suspends until the channel closes, then clears the listener for this request key.
    awaitClose { fragment.clearFragmentResultListener(requestKey) }
}
