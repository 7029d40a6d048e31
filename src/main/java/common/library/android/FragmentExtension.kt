/*
 * Sends and receives typed fragment results by turning values into and out of a Bundle with a
 * Bundler driven by the reified type's TypeToken, and shows a warning dialog whose button only
 * dismisses it. A result sent under one key reaches the flow awaiting that key, which stays open
 * for repeated results until it is cancelled or a bad result closes it.
 */
package common.library.android

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.reflect.TypeToken

import common.library.android.intent.bundler.Bundler

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

inline fun <reified Result : Any> Fragment.setFragmentResult(
    resultKey: String, result: Result, bundler: Bundler
) {
    setFragmentResult(
        resultKey,
        bundler.intoBundle(object : TypeToken<Result>() {}.type, result, Bundle())
    )
}

inline fun <reified Result : Any> Fragment.awaitFragmentResult(
    requestKey: String,
    bundler: Bundler
): Flow<Result> = callbackFlow {
    setFragmentResultListener(requestKey) { _, bundle ->
        try {
            // The anonymous TypeToken subclass keeps generic arguments that Result::class would
            // erase, and as? yields null rather than throwing on a mismatched type.
            val result: Result? = bundler.fromBundle(
                paramsType = object : TypeToken<Result>() {}.type,
                bundle = bundle
            ) as? Result
            if (result != null) {
                trySend(result)
            } else {
                close(
                    cause = IllegalStateException(
                        "Invalid fragment result: expected non-null ${Result::class}, but found null."
                    )
                )
            }
        } catch (castFailed: Throwable) {
            close(castFailed)
        }
    }

    // Removes the listener once the collector cancels or the flow closes.
    awaitClose { clearFragmentResultListener(requestKey) }
}

fun Fragment.showWarningDialog(message : String, buttonText : String) {
    MaterialAlertDialogBuilder(requireContext())
        .setMessage(message)
        .setPositiveButton(buttonText) { di, _ -> di.dismiss() }
        .show()
}
