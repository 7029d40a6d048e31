package common.library.android.soft_input

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Builders for showing, hiding and toggling the soft keyboard, e.g.
 * `Ime.show().withDelay().to(editText)` or `Ime.hide().from(activity)`. The conditions ifActive
 * and ifAcceptingText are checked against the input method manager when the action runs.
 */
interface Ime {

    /** The view a show is sent to. */
    interface To {
        fun to(view: View)
    }

    /** The view or activity a hide comes from. */
    interface From {
        fun from(view: View)

        fun from(activity: Activity)
    }

    /** What a toggle works on. */
    interface On {
        fun on(view: View)

        fun on(context: Context)
    }

    interface ShowFlags : To {
        /** Adds to the InputMethodManager.SHOW_* flags. */
        fun flags(flags: Int): ShowFlags

        fun forced(): ShowFlags = flags(InputMethodManager.SHOW_FORCED)

        fun implicit(): ShowFlags = flags(InputMethodManager.SHOW_IMPLICIT)

        fun withDelay(delay: Long): To

        fun withDelay(): To = withDelay(defaultDelay)
    }

    interface Show : ShowFlags {
        fun ifActive(value: Boolean): Show

        fun ifActive(): Show = ifActive(true)

        fun ifNotActive(): Show = ifActive(false)

        fun ifAcceptingText(value: Boolean): Show

        fun ifAcceptingText(): Show = ifAcceptingText(true)

        fun ifNotAcceptingText(): Show = ifAcceptingText(false)
    }

    interface HideFlags : From {
        /** Adds to the InputMethodManager.HIDE_* flags. */
        fun flags(flags: Int): HideFlags

        fun implicitOnly(): HideFlags = flags(InputMethodManager.HIDE_IMPLICIT_ONLY)

        fun notAlways(): HideFlags = flags(InputMethodManager.HIDE_NOT_ALWAYS)

        fun withDelay(delay: Long): From

        fun withDelay(): From = withDelay(defaultDelay)
    }

    interface Hide : HideFlags {
        fun ifActive(value: Boolean): Hide

        fun ifActive(): Hide = ifActive(true)

        fun ifNotActive(): Hide = ifActive(false)

        fun ifAcceptingText(value: Boolean): Hide

        fun ifAcceptingText(): Hide = ifAcceptingText(true)

        fun ifNotAcceptingText(): Hide = ifAcceptingText(false)
    }

    interface ToggleFlags : On {
        fun flags(showFlags: Int, hideFlags: Int): ToggleFlags

        fun withDelay(delay: Long): On

        fun withDelay(): On = withDelay(defaultDelay)
    }

    interface ToggleShowFlags : ToggleFlags {
        fun showFlags(showFlags: Int): ToggleShowFlags

        fun showForced(): ToggleShowFlags = showFlags(InputMethodManager.SHOW_FORCED)

        fun showImplicit(): ToggleShowFlags = showFlags(InputMethodManager.SHOW_IMPLICIT)
    }

    interface ToggleHideFlags : ToggleFlags {
        fun hideFlags(hideFlags: Int): ToggleHideFlags

        fun hideImplicitOnly(): ToggleHideFlags = hideFlags(InputMethodManager.HIDE_IMPLICIT_ONLY)

        fun hideNotAlways(): ToggleHideFlags = hideFlags(InputMethodManager.HIDE_NOT_ALWAYS)
    }

    interface Toggle : ToggleShowFlags, ToggleHideFlags {
        fun ifActive(value: Boolean): Toggle

        fun ifActive(): Toggle = ifActive(true)

        fun ifNotActive(): Toggle = ifActive(false)

        fun ifAcceptingText(value: Boolean): Toggle

        fun ifAcceptingText(): Toggle = ifAcceptingText(true)

        fun ifNotAcceptingText(): Toggle = ifAcceptingText(false)
    }

    companion object {
        /** The delay of withDelay() without an argument, in milliseconds. */
        const val defaultDelay = 200L

        fun show(): Show = ImeShowBuilder()

        fun hide(): Hide = ImeHideBuilder()

        fun toggle(): Toggle = ImeToggleBuilder()

        /**
         * True when each condition that is set matches the input method manager's state; an unset
         * (null) condition always matches.
         */
        fun checkState(inputMethodManager: InputMethodManager, ifActive: Boolean?, ifAcceptingText: Boolean?): Boolean =
            (ifActive == null || inputMethodManager.isActive == ifActive) &&
                (ifAcceptingText == null || inputMethodManager.isAcceptingText == ifAcceptingText)
    }
}
