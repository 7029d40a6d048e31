/*
 * Builds and runs a request to toggle the soft keyboard. Callers chain state conditions, separate
 * show and hide flags, and an optional delay. They then target either a view, which uses its
 * window token and message queue, or a context, which uses a main-looper Handler. Each path ends
 * in a _toggle overload that checks Ime.checkState before calling the matching toggle method on
 * the input method manager.
 */
package common.library.android.soft_input

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import common.library.android.inputMethodManager
import common.library.core.contract.ImmutableContractsBuilder
import java.lang.ref.WeakReference

internal class ImeToggleBuilder internal constructor() : Ime.Toggle {

    private var delay = 0L

    /**
     * showFlags and hideFlags each accumulate by bitwise OR and are passed as a pair to the toggle
     * call.
     */
    private var showFlags = 0

    private var hideFlags = 0

    /**
     * Null conditions are left unset and are passed unchanged to Ime.checkState.
     */
    private var ifActive: Boolean? =  null

    private var ifAcceptingText: Boolean? = null

    /**
     * These preset variants return whatever the default implementations in Ime.Toggle return.
     */
    override fun hideImplicitOnly(): Ime.ToggleHideFlags = super<Ime.Toggle>.hideImplicitOnly()

    override fun hideNotAlways(): Ime.ToggleHideFlags = super<Ime.Toggle>.hideNotAlways()

    override fun ifAcceptingText(): Ime.Toggle = super<Ime.Toggle>.ifAcceptingText()

    override fun ifActive(): Ime.Toggle = super<Ime.Toggle>.ifActive()

    override fun ifNotAcceptingText(): Ime.Toggle = super<Ime.Toggle>.ifNotAcceptingText()

    override fun ifNotActive(): Ime.Toggle = super<Ime.Toggle>.ifNotActive()

    override fun showForced(): Ime.ToggleShowFlags = super<Ime.Toggle>.showForced()

    override fun showImplicit(): Ime.ToggleShowFlags = super<Ime.Toggle>.showImplicit()

    override fun withDelay(): Ime.On = super<Ime.Toggle>.withDelay()

    override fun ifActive(value: Boolean): Ime.Toggle {
        this.ifActive = value
        return this
    }

    override fun ifAcceptingText(value: Boolean): Ime.Toggle {
        this.ifAcceptingText =  value
        return this
    }

    /**
     * A negative delay fails the contract assertion before it is stored; zero means no delay.
     */
    override fun withDelay(delay: Long): Ime.On {
        ImmutableContractsBuilder.start.value(delay)
            .mustBeInRange {
                0..Long.MAX_VALUE
            }.build().assert()
        this.delay = delay
        ImmutableContractsBuilder.start
        ImmutableContractsBuilder.empty.build().assert()
        return this
    }

    override fun flags(showFlags: Int, hideFlags: Int): Ime.ToggleFlags {
        // Both masks grow independently: flags(1, 2) then flags(2, 1) leaves showFlags 3 and
        // hideFlags 3.
        this.showFlags = showFlags or this.showFlags
        this.hideFlags = hideFlags or this.hideFlags
        return this
    }

    override fun showFlags(showFlags: Int): Ime.ToggleShowFlags {
        this.showFlags = showFlags or this.showFlags
        return this
    }

    override fun hideFlags(hideFlags: Int): Ime.ToggleHideFlags {
        this.hideFlags = hideFlags or this.hideFlags
        return this
    }

    /**
     * The view path needs an attached view, because the toggle uses the view's window token when
     * the task runs.
     */
    override fun on(view: View) {
        if (delay == 0L) {
            view.post {
                _toggle(view, showFlags, hideFlags)
            }
        } else {
            view.postDelayed({
                _toggle(view, showFlags, hideFlags)
            }, delay)
        }
    }

    /**
     * The context path uses no window token, so it can run without a view. A new Handler on the
     * main looper is created for each call.
     */
    override fun on(context: Context) {
        val handler = Handler(Looper.getMainLooper())
        if (delay == 0L) {
            // The immediate post captures the context strongly until the task has run.
            handler.post {
                _toggle(context, showFlags , hideFlags)
            }
        } else {
            // Delayed callbacks keep only a weak reference so the context can still be collected
            val reference = WeakReference(context)
            handler.postDelayed({
                // If the context has been collected before the delay ends, the toggle is skipped.
                reference.get()?.also {
                    _toggle(it, showFlags, hideFlags)
                }
            }, delay)
        }
    }

    /**
     * The flags are read from the builder when the posted task runs, and they are passed in as
     * arguments here.
     */
    private fun _toggle(view: View, showFlags: Int, hideFlags: Int) {
        val inputMethodManager = view.context.inputMethodManager
        if (Ime.checkState(inputMethodManager, ifActive, ifAcceptingText)) {
            inputMethodManager.toggleSoftInputFromWindow(view.windowToken, showFlags, hideFlags)
        }
    }

    /**
     * Calls toggleSoftInput with no window token, unlike the view overload.
     */
    private fun _toggle(context: Context, showFlags: Int, hideFlags: Int) {
        val inputMethodManager = context.inputMethodManager
        if (Ime.checkState(inputMethodManager, ifActive, ifAcceptingText)) {
            inputMethodManager.toggleSoftInput(showFlags, hideFlags)
        }
    }
}
