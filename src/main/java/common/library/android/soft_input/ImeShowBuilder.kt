/*
 * Builds and runs a request to show the soft keyboard for a view. Callers chain state conditions,
 * show flags and an optional delay, then call to. That call posts the show to the view's message
 * queue, either at once or after the delay. When the task runs, it calls showSoftInput only if
 * Ime.checkState accepts the current state.
 */
package common.library.android.soft_input

import android.view.View
import common.library.android.inputMethodManager
import common.library.core.contract.ImmutableContractsBuilder

internal class ImeShowBuilder internal constructor() : Ime.Show {

    /**
     * Zero selects post over postDelayed; negative values are rejected in withDelay.
     */
    private var delay = 0L

    private var flags = 0

    /**
     * Null conditions are left unset and are passed unchanged to Ime.checkState.
     */
    private var ifActive: Boolean? = null

    private var ifAcceptingText: Boolean? = null

    /**
     * These preset variants return whatever the default implementations in Ime.Show return.
     */
    override fun forced(): Ime.ShowFlags = super<Ime.Show>.forced()

    override fun ifAcceptingText(): Ime.Show = super<Ime.Show>.ifAcceptingText()

    override fun ifActive(): Ime.Show = super<Ime.Show>.ifActive()

    override fun ifNotAcceptingText(): Ime.Show = super<Ime.Show>.ifNotAcceptingText()

    override fun ifNotActive(): Ime.Show = super<Ime.Show>.ifNotActive()

    override fun implicit(): Ime.ShowFlags = super<Ime.Show>.implicit()

    override fun withDelay(): Ime.To = super<Ime.Show>.withDelay()

    override fun ifActive(value: Boolean): Ime.Show {
        ifActive = value
        return this
    }

    override fun ifAcceptingText(value: Boolean): Ime.Show {
        ifAcceptingText = value
        return this
    }

    override fun withDelay(delay: Long): Ime.To {
        ImmutableContractsBuilder.start.value(delay)
            .mustBeInRange {
                0..Long.MAX_VALUE
            }.build().assert()
        this.delay = delay
        ImmutableContractsBuilder.start
        ImmutableContractsBuilder.empty.build().assert()
        return this
    }

    override fun flags(flags: Int): Ime.ShowFlags {
        // Flags are combined by OR, so 1 followed by 2 gives 3; bits can be added but not removed.
        this.flags = flags or this.flags
        return this
    }

    /**
     * Flags and conditions are read when the posted task runs, not when to is called.
     */
    override fun to(view: View) {
        if (delay == 0L) {
            view.post {
                show(view, flags)
            }
        } else {
            view.postDelayed({
                show(view, flags)
            }, delay)
        }
    }

    /**
     * The view is passed to showSoftInput as given, so it usually needs to be focusable and
     * attached when the task runs.
     */
    private fun show(view: View, flags: Int) {
        val inputMethodManager = view.context.inputMethodManager
        if (Ime.checkState(inputMethodManager, ifActive, ifAcceptingText)) {
            inputMethodManager.showSoftInput(view, flags)
        }
    }
}
