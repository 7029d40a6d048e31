/*
 * Step interfaces for a fluent dialog builder: each stage extends the next, so a caller may skip
 * stages, but each setter returns a later stage and cannot go back. Button setters return
 * SetButtons, so several buttons can be chained, and every stage inherits build and show.
 */
package common.library.android.dialog

import android.content.Context

import androidx.appcompat.app.AlertDialog

import common.library.android.string.RString
import common.library.android.string.RText
import common.library.android.view.RView

@Suppress("unused")
sealed interface DialogBuilder {

    interface Start : SetTheme

    interface SetTheme : SetTitle {
        fun theme(id: Int): SetTitle
    }

    interface SetTitle : SetContent {
        fun title(title: RString): SetContent
    }

    interface SetContent : SetButtons {
        fun message(message: RText): SetButtons
        fun items(): SetButtons
    }

    interface SetButtons : SetCancellable {
        fun neutralButton(name: RString, action: () -> Unit): SetButtons
        fun positiveButton(name: RString, action: () -> Unit): SetButtons
        fun negativeButton(name: RString, action: () -> Unit): SetButtons
    }

    interface SetCancellable : SetCustomView {
        /**
         * The parameterless call passes true.
         */
        fun cancellable(value: Boolean = true): SetCustomView
    }

    interface SetCustomView : DialogBuilder {
        fun view(view: RView): DialogBuilder
    }

    fun build(context: Context): AlertDialog
    fun show(context: Context)
}
