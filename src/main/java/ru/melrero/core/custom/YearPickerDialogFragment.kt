/*
 * Shows a dialog with a NumberPicker for choosing a year between given bounds and reports the
 * chosen year to a listener when OK is pressed. Instances come from the nested Builder, which
 * fills the private constructor, and the caller sets the listener afterwards. Neither the values
 * nor the listener survive recreation, so a restored instance closes itself.
 */
package ru.melrero.core.custom

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import java.util.Calendar
import ru.melrero.R

class YearPickerDialogFragment private constructor(
    val title: String,
    val minValue: Int,
    val maxValue: Int,
    val currentValue: Int
) : DialogFragment() {

    // The fragment manager recreates the dialog through a no-arg constructor; it has lost its
    // values and its listener then, so onCreate closes it.
    constructor() : this("", 1900, 1900, 1900)

    /**
     * Held only in this instance; Cancel does not call it.
     */
    private var listener: OnSelectedListener? = null

    fun addOnSelectedListener(listener: OnSelectedListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        // Inflated with no parent; the AlertDialog gets the view through setView below.
        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.fragment_year_picker, null)

        dialogView.findViewById<TextView>(R.id.subtitle)
            .text = title
        val yearPicker = dialogView.findViewById<NumberPicker>(R.id.year_picker)
            .apply {
                minValue = this@YearPickerDialogFragment.minValue
                maxValue = this@YearPickerDialogFragment.maxValue
                value = currentValue
                // Stops scrolling past maxValue back to minValue and the reverse.
                wrapSelectorWheel = false
            }

        builder
            .setView(dialogView)
            .setPositiveButton(getString(R.string.common_ok)) { _, _ ->
                listener?.onYearSelected(yearPicker.value)
            }
            .setNegativeButton(getString(R.string.common_cancel)) { _, _ ->
                // nothing
            }

        return builder.create()
    }

    class Builder {
        private var title = ""
        private var minValue = 1900
        /**
         * The maximum defaults to the current calendar year, read when the Builder is created.
         */
        private var maxValue = Calendar.getInstance()[Calendar.YEAR]
        /**
         * Set from maxValue once at creation, so a later setMaxValue(2000) leaves currentValue at
         * the current year unless setCurrentValue is also called.
         */
        private var currentValue = maxValue

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setMinValue(minValue: Int): Builder {
            this.minValue = minValue
            return this
        }

        fun setMaxValue(maxValue: Int): Builder {
            this.maxValue = maxValue
            return this
        }

        fun setCurrentValue(currentValue: Int): Builder {
            this.currentValue = currentValue
            return this
        }

        fun build(): YearPickerDialogFragment {
            return YearPickerDialogFragment(
                title, minValue, maxValue, currentValue
            )
        }
    }

}
