/*
 * Builds a StrictMode thread or VM policy, configured by the caller's lambda, and installs it in
 * place of the current policy.
 */
package common.library.android

import android.os.StrictMode

fun enableThreadStrictMode(creator: StrictMode.ThreadPolicy.Builder.() -> Unit) {
    val builder = StrictMode.ThreadPolicy.Builder()
    // The lambda must add all detections and penalties here, because the policy is fixed once
    // built.
    creator.invoke(builder)
    StrictMode.setThreadPolicy(builder.build())
}

fun enableMemoryStrictMode(creator: StrictMode.VmPolicy.Builder.() -> Unit) {
    val builder = StrictMode.VmPolicy.Builder()
    creator.invoke(builder)
    StrictMode.setVmPolicy(builder.build())
}
