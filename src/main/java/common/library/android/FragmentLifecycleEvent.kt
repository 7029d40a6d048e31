package common.library.android

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * A lifecycle callback of one fragment, as reported by its FragmentManager.
 */
sealed class FragmentLifecycleEvent {

    /**
     * The events that carry the fragment they happened to.
     */
    sealed class FragmentParent : FragmentLifecycleEvent() {
        abstract val fragment: Fragment
    }

    data class Started(override val fragment: Fragment) : FragmentParent()

    data class Resumed(override val fragment: Fragment) : FragmentParent()

    data class Paused(override val fragment: Fragment) : FragmentParent()

    data class Stopped(override val fragment: Fragment) : FragmentParent()
}

/**
 * Emits the lifecycle events of every fragment of this manager, nested ones included, while
 * collected; the callbacks are unregistered when collection ends.
 */
fun FragmentManager.fragmentLifecycleObserver(): Flow<FragmentLifecycleEvent> = callbackFlow {
    val callbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
            trySend(FragmentLifecycleEvent.Started(f))
        }

        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            trySend(FragmentLifecycleEvent.Resumed(f))
        }

        override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
            trySend(FragmentLifecycleEvent.Paused(f))
        }

        override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
            trySend(FragmentLifecycleEvent.Stopped(f))
        }
    }
    registerFragmentLifecycleCallbacks(callbacks, true)
    awaitClose { unregisterFragmentLifecycleCallbacks(callbacks) }
}
