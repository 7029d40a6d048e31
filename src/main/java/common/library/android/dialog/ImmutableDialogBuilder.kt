/*
 * Implements every DialogBuilder stage in one immutable data class: each setter returns a copy
 * with one field changed, and build turns the collected fields into an AlertDialog. Unset fields
 * stay null and are skipped at build time, and a single click listener dispatches to whichever
 * button action matches the pressed slot.
 */
package common.library.android.dialog

import android.content.Context
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

import common.library.android.resolveReference
import common.library.android.string.RString
import common.library.android.string.RText
import common.library.android.view.RView

@Suppress("unused")
data class ImmutableDialogBuilder private constructor(
    private val _theme: Int? = null,
    private val _title: RString? = null,
    private val _message: RText? = null,
    private val _neutralButton: ButtonConfig? = null,
    private val _positiveButton: ButtonConfig? = null,
    private val _negativeButton: ButtonConfig? = null,
    private val _cancellable: Boolean = false,
    private val _view: RView? = null,
) : DialogBuilder.Start, DialogBuilder.SetTheme, DialogBuilder.SetTitle, DialogBuilder.SetContent,
    DialogBuilder.SetButtons, DialogBuilder.SetCancellable, DialogBuilder.SetCustomView,
    DialogBuilder {

    companion object {
        /**
         * Shared empty starting point; it can be reused because setters copy instead of mutating.
         */
        val start: DialogBuilder.Start = ImmutableDialogBuilder()
    }

    override fun theme(id: Int): DialogBuilder.SetTitle = copy(_theme = id)
    override fun title(title: RString): ImmutableDialogBuilder = copy(_title = title)
    override fun message(message: RText): ImmutableDialogBuilder = copy(_message = message)

    // TODO: impl
    override fun items(): Nothing = TODO("not implemented")

    /**
     * Calling a button setter again replaces that slot's config, so the last call wins.
     */
    override fun neutralButton(
        name: RString,
        action: () -> Unit,
    ): ImmutableDialogBuilder = copy(_neutralButton = ButtonConfig(name, action))

    override fun positiveButton(
        name: RString,
        action: () -> Unit,
    ): ImmutableDialogBuilder = copy(_positiveButton = ButtonConfig(name, action))

    override fun negativeButton(
        name: RString,
        action: () -> Unit,
    ): ImmutableDialogBuilder = copy(_negativeButton = ButtonConfig(name, action))

    override fun cancellable(value: Boolean): ImmutableDialogBuilder = copy(_cancellable = value)

    override fun view(view: RView): ImmutableDialogBuilder = copy(_view = view)

    /**
     * A set theme picks the two-argument Builder constructor; titles, messages and labels resolve
     * against the given context only at this point.
     */
    override fun build(context: Context): AlertDialog = (_theme?.let {
        AlertDialog.Builder(context, it)
    } ?: AlertDialog.Builder(context))
        .apply {
            _title?.let { setTitle(it.asString(context)) }
            _message?.let { setMessage(it.asText(context)) }

            // Copied into locals so the listener lambda captures this builder's configs.
            val (neutralButton, positiveButton, negativeButton) = Triple(
                _neutralButton,
                _positiveButton,
                _negativeButton
            )

            // One listener serves all configured buttons; when no button is set, none is created.
            if (neutralButton != null || positiveButton != null || negativeButton != null) {
                // i is the pressed slot, so BUTTON_POSITIVE runs positiveButton's action, and any
                // other value runs nothing.
                val onClickListener = DialogInterface.OnClickListener { _, i ->
                    when (i) {
                        DialogInterface.BUTTON_NEUTRAL -> neutralButton?.action
                        DialogInterface.BUTTON_POSITIVE -> positiveButton?.action
                        DialogInterface.BUTTON_NEGATIVE -> negativeButton?.action
                        else -> null
                    }?.invoke()
                }

                neutralButton?.run { setNeutralButton(name.asString(context), onClickListener) }
                positiveButton?.run {
                    setPositiveButton(
                        name.asString(context),
                        onClickListener
                    )
                }
                negativeButton?.run {
                    setNegativeButton(
                        name.asString(context),
                        onClickListener
                    )
                }

            }

            // Without a cancellable call this is false, so the back key and outside taps do not
            // close the dialog.
            setCancelable(_cancellable)

            // Value sets a view instance, Res sets a layout id, and Attr is first resolved through
            // resolveReference.
            when (val view = _view) {
                is RView.Value -> setView(view.value)
                is RView.Res -> setView(view.value)
                is RView.Attr -> setView(context.resolveReference(view.value)!!)

                null -> Unit
            }
        }.create()

    /**
     * Builds a fresh dialog on each call, then shows it.
     */
    override fun show(context: Context): Unit = build(context).show()

    /**
     * Pairs a button label with its click action.
     */
    data class ButtonConfig(
        val name: RString,
        val action: () -> Unit,
    )
}
