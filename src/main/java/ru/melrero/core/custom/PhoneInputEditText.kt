/*
 * Wraps an EditText with a phone-number mask listener that can be switched between an
 * international format and a Russian-only one. setPhoneInputChangeListener reads the mask and
 * format of the current listener, detaches it, builds a new one and attaches it as both text
 * watcher and focus listener, so at most one such listener is attached at a time. In Russian mode
 * an extra watcher keeps the "+7 (" prefix in the text, and a mode switch adds or clears that
 * prefix depending on the previous format.
 */
package ru.melrero.core.custom

import android.content.Context
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.redmadrobot.inputmask.PhoneInputListener
import com.redmadrobot.inputmask.model.CaretString
import common.library.android.input.InternationalPhoneNumberInputListener
import common.library.android.input.RussianPhoneNumberInputListener

class PhoneInputEditText : AppCompatEditText {

    /**
     * Current mask listener; null before the first setPhoneInputChangeListener call and for a
     * moment during each switch.
     */
    private var textWatcher: PhoneInputListener? = null

    private val russianPartOfPhoneNumber = "+7 ("

    constructor(
        context: Context
    ) : super(context) {
    }

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs) {
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
    }

    /**
     * @param valueListener для получения введённого номера
     * @param isInternational для использования формата номера любой страны или только РФ
     */
    fun setPhoneInputChangeListener(
        valueListener: MaskedTextChangedListener.ValueListener,
        isInternational: Boolean = true
    ) {
        // Подбираем маску по текущему тексту у прежнего textWatcher, если он был
        pickMaskOnce()

        // Запоминаем, был ли формат предыдущего номера российским
        val isRussianNumberFormatBeforeChange = isRussianNumberFormat()

        // Both steps above read textWatcher, so they must run before this call clears it; after it
        // isRussianNumberFormat would return false.
        removePhoneInputChangeListener()

        if (textWatcher == null) {
            textWatcher =
                when (isInternational) {
                    true -> InternationalPhoneNumberInputListener(this, valueListener)

                    false -> {
                        RussianPhoneNumberInputListener(this, valueListener)
                            .apply {
                                // Only afterTextChanged does work; the other two callbacks are
                                // left empty.
                                setListener(object : TextWatcher {
                                    override fun beforeTextChanged(
                                        s: CharSequence?,
                                        start: Int,
                                        count: Int,
                                        after: Int
                                    ) {
                                    }

                                    override fun onTextChanged(
                                        s: CharSequence?,
                                        start: Int,
                                        before: Int,
                                        count: Int
                                    ) {
                                    }

                                    override fun afterTextChanged(s: Editable?) {
                                        // Не даём пользователю удалить этот префикс в русском формате ввода номера телефона
                                        if (!s.toString().startsWith(russianPartOfPhoneNumber)) {
                                            // Restoring the prefix fires this watcher again, but
                                            // the new text starts with the prefix, so the check
                                            // stops there. For example, deleting "(" from "+7 ("
                                            // leaves "+7 ", which is replaced by "+7 (" with the
                                            // caret put at position 4, right after the prefix.
                                            this@PhoneInputEditText.setText(russianPartOfPhoneNumber)
                                            Selection.setSelection(
                                                this@PhoneInputEditText.text,
                                                russianPartOfPhoneNumber.length
                                            )
                                        }
                                    }
                                })
                            }
                    }
                }
        }

        // The same object serves as TextWatcher and focus listener, and
        // removePhoneInputChangeListener detaches both.
        addTextChangedListener(textWatcher)
        onFocusChangeListener = textWatcher

        when (isInternational) {
            // Only text equal to the bare prefix is cleared; a number with digits after "+7 (" is
            // kept.
            true -> {
                // Убираем оставшийся российский префикс в международном формате
                if (text.toString() == russianPartOfPhoneNumber) setText("")
            }
            false -> {
                // Если раньше формат не был российским, ставим российский префикс
                if (!isRussianNumberFormatBeforeChange) {
                    // Replaces any existing text, such as an international number, with the bare
                    // prefix; when the previous format was already Russian the text is left as it
                    // was.
                    setText(russianPartOfPhoneNumber)
                }
            }
        }
    }

    /**
     * Убираем старый TextListener и слушатель фокуса
     */
    private fun removePhoneInputChangeListener() {
        textWatcher?.also {
            removeTextChangedListener(it)
            onFocusChangeListener = null
        }
        textWatcher = null
    }

    private fun isRussianNumberFormat(): Boolean {
        // True only when the current listener's primary mask is one of these two Russian masks;
        // with no listener the null format matches neither.
        return setOf(
            "+7 ([000]) [000]-[00]-[00]",
            "+{7} ([000]) [000]-[00]-[00]"
        ).contains(textWatcher?.primaryFormat)
    }

    /**
     * Подбор маски по текущему тексту поля
     */
    private fun pickMaskOnce() {
        textWatcher?.also {
            // Only the field text matters; the caret is put at 0 with forward gravity, and the
            // value returned by pickMask is not used.
            val dummy = CaretString(text.toString(), 0, CaretString.CaretGravity.FORWARD(true))
            it.pickMask(dummy)
        }
    }
}
