/*
 * Formats an EditText as a Russian phone number on top of the inputmask phone listener, choosing
 * the mask in pickMask on each change. installOn builds the listener and attaches it to the field.
 */
package common.library.android.input

import android.widget.EditText
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.redmadrobot.inputmask.PhoneInputListener
import com.redmadrobot.inputmask.helper.Mask
import com.redmadrobot.inputmask.model.CaretString

class RussianPhoneNumberInputListener(
    editText: EditText,
    textChangedListener: MaskedTextChangedListener.ValueListener?
) : PhoneInputListener(
    field = editText,
    listener = textChangedListener
) {

    override fun pickMask(text: CaretString): Mask {

        // Empty text gets its own mask and returns before the flags below are set.
        if (text.string.isEmpty()) return Mask(format = "[…]")
        // Any non-empty text switches on autoskip and autocomplete and fixes the primary format to
        // the same mask returned below.
        autoskip = true
        autocomplete = true
        primaryFormat = "+7 ([000]) [000]-[00]-[00]"

        return Mask(format = "+7 ([000]) [000]-[00]-[00]")
    }

    companion object {

        fun installOn(
            editText: EditText,

            valueListener: MaskedTextChangedListener.ValueListener? = null,
        ): RussianPhoneNumberInputListener {

            val listener: RussianPhoneNumberInputListener =
                RussianPhoneNumberInputListener(
                    editText = editText,
                    textChangedListener = valueListener
                )

            // The one listener is registered for both text edits and focus changes, so it must be
            // attached through both setters.
            editText.addTextChangedListener(listener)
            editText.onFocusChangeListener = listener

            return listener
        }
    }
}
