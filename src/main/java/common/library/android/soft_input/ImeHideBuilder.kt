/*
 * Builds and runs a request to hide the soft keyboard for a view or for an activity's focused
 * view. Callers set options by chaining: state conditions, hide flags and an optional delay. A
 * from call then posts the hide to the view's message queue. When the posted task runs, it reads
 * the builder's fields and hides the keyboard only if Ime.checkState accepts the current input
 * method state.
 */
package common.library.android.soft_input

import android.app.Activity
import android.view.View
import common.library.android.inputMethodManager
import common.library.core.contract.ImmutableContractsBuilder

internal class ImeHideBuilder internal constructor(): Ime.Hide {

    /**
     * Zero means post without delay; withDelay only accepts values from 0 to Long.MAX_VALUE.
     */
    private var delay = 0L

    /**
     * Holds the hide flags, combined by bitwise OR across calls.
     */
    private var flags = 0

    /**
     * A null value leaves this condition unset; the same holds for ifAcceptingText. Both are
     * passed as they are to Ime.checkState.
     */
    private var ifActive: Boolean? = null

    private var ifAcceptingText: Boolean? = null

    /**
     * These preset variants return whatever the default implementations in Ime.Hide return.
     */
    override fun ifAcceptingText(): Ime.Hide = super<Ime.Hide>.ifAcceptingText()

    override fun ifActive(): Ime.Hide = super<Ime.Hide>.ifActive()

    override fun ifNotAcceptingText(): Ime.Hide = super<Ime.Hide>.ifNotAcceptingText()

    override fun ifNotActive(): Ime.Hide = super<Ime.Hide>.ifNotActive()

    override fun implicitOnly(): Ime.HideFlags = super<Ime.Hide>.implicitOnly()

    override fun notAlways(): Ime.HideFlags = super<Ime.Hide>.notAlways()

    override fun withDelay(): Ime.From = super<Ime.Hide>.withDelay()

    override fun ifActive(value: Boolean): Ime.Hide {
        ifActive = value
        return this
    }

    override fun ifAcceptingText(value: Boolean): Ime.Hide {
        ifAcceptingText = value
        return this
    }

    /**
     * Rejects a negative delay through the contract assertion before the value is stored.
     */
    override fun withDelay(delay: Long): Ime.From {
        ImmutableContractsBuilder.start.value(delay)
            .mustBeInRange {
                0..Long.MAX_VALUE
            }.build().assert()
        this.delay = delay
        ImmutableContractsBuilder.start
        ImmutableContractsBuilder.empty.build().assert()
        return this
    }

    override fun flags(flags: Int): Ime.HideFlags {
        // Flags only accumulate: calling with 1 and then with 2 leaves 3, and no call clears a bit
        // once it is set.
        this.flags = flags or this.flags
        return this
    }

    /**
     * The posted task reads flags and the conditions when it runs, so chained calls made after
     * from but before the task runs still take effect.
     */
    override fun from(view: View) {
        if (delay == 0L){
            view.post {
                hide(view, flags)
            }
        } else {
            view.postDelayed({
                hide(view, flags)
            }, delay)
        }
    }

    /**
     * Nothing is hidden when the activity has no focused view.
     */
    override fun from(activity: Activity) {
        activity.currentFocus?.also { view ->
            from(view)
        }
    }

    private fun hide(view: View, flags: Int) {
        val inputMethodManager = view.context.inputMethodManager
        if (Ime.checkState(inputMethodManager, ifActive, ifAcceptingText)) {
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, flags)
        }
    }
}
