/*
 * Renders a list of CustomField items in a RecyclerView, with one holder class per field kind, and
 * sends user edits out through CustomFieldsDelegate callbacks. getItemViewType turns each item's
 * subtype into a CustomViewType ordinal, onCreateViewHolder maps that number back to inflate the
 * matching layout, and onBindViewHolder casts the item to the subtype its holder expects. Each
 * holder binds in the setter of its value property: it redraws the title, hint or helper text and
 * attaches listeners that report a copy of the bound field with the new answer. Holders receive
 * their delegates when they are created, so attachDelegate has to run before the list is first
 * laid out.
 */
package ru.melrero.main.home.centers.details.sign_up_service

import android.text.style.ForegroundColorSpan
import android.widget.CheckBox
import com.google.android.material.textview.MaterialTextView
import common.library.android.string.span.spannedString
import ru.melrero.R
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import common.library.android.widget.gone
import common.library.android.widget.visible
import common.library.core.enumValue
import common.library.core.string.nullIfBlank
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.TimeZone
import ru.melrero.core.setHtmlText
import ru.melrero.databinding.LayoutItemCheckboxBinding
import ru.melrero.databinding.LayoutItemDateBinding
import ru.melrero.databinding.LayoutItemIntegerBinding
import ru.melrero.databinding.LayoutItemRadioBinding
import ru.melrero.databinding.LayoutItemTextAreaBinding

/**
 * Shows the title followed by an asterisk and adds a ForegroundColorSpan in the app's accent
 * colour through the library's spans block, which marks the field as required.
 */
fun MaterialTextView.setFieldAsRequired(title: String) {
  text = context.spannedString {
    append(title).append('*').spans {
      ForegroundColorSpan(context.getColor(R.color.color_accent))
    }
  }
}

/**
 * Applies the same required-field marking to a CheckBox. It is used when the label becomes the
 * checkbox's own text.
 */
fun CheckBox.setFieldAsRequired(title: String) {
  text = context.spannedString {
    append(title).append('*').spans {
      ForegroundColorSpan(context.getColor(R.color.color_accent))
    }
  }
}

/**
 * Адаптер кастомных дополнительных полей для записи
 */
class CustomFieldsAdapter
    : ListAdapter<CustomField, CustomFieldsAdapter.ViewHolder>(CustomFieldsDiffCallback()) {

    // The order of the entries sets the integer view types. getItemViewType returns the ordinal
    // and onCreateViewHolder converts the number back, so both sides agree as long as they use
    // only this enum.
    enum class CustomViewType {
        Radio,
        TextArea,
        Integer,
        Checkbox,
        Checkboxes,
        Date
    }

    // Each delegate is null until attachDelegate runs. A holder created while its delegate is null
    // keeps that null and reports nothing, even after a later attach.
    private var radioDelegate: CustomFieldsDelegate.Radio? = null
    private var textAreaDelegate: CustomFieldsDelegate.TextArea? = null
    private var integerDelegate: CustomFieldsDelegate.Integer? = null
    private var checkboxDelegate: CustomFieldsDelegate.Checkbox? = null
    private var checkboxesDelegate: CustomFieldsDelegate.Checkboxes? = null
    private var dateDelegate: CustomFieldsDelegate.Date? = null

    // Stores all six callbacks at once. Only holders created afterwards see them, because each
    // holder copies its delegate in its constructor.
    fun attachDelegate(
        radioDelegate: CustomFieldsDelegate.Radio,
        textAreaDelegate: CustomFieldsDelegate.TextArea,
        integerDelegate: CustomFieldsDelegate.Integer,
        checkboxDelegate: CustomFieldsDelegate.Checkbox,
        checkboxesDelegate: CustomFieldsDelegate.Checkboxes,
        dateDelegate: CustomFieldsDelegate.Date,
    ) {
        this.radioDelegate = radioDelegate
        this.textAreaDelegate = textAreaDelegate
        this.integerDelegate = integerDelegate
        this.checkboxDelegate = checkboxDelegate
        this.checkboxesDelegate = checkboxesDelegate
        this.dateDelegate = dateDelegate
    }

    // viewType is an ordinal from getItemViewType; for example, 2 gives Integer. Checkbox and
    // Checkboxes inflate the same checkbox layout but get different holders, so they bind
    // differently.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (CustomViewType::class.enumValue(viewType)) {
            CustomViewType.Radio -> {
                val view = LayoutItemRadioBinding.inflate(LayoutInflater.from(parent.context),
                    parent,
                    false)
                ViewHolder.Radio(view, radioDelegate)
            }
            CustomViewType.TextArea -> {
                val view = LayoutItemTextAreaBinding.inflate(LayoutInflater.from(parent.context),
                    parent,
                    false)
                ViewHolder.TextArea(view, textAreaDelegate)
            }
            CustomViewType.Integer -> {
                val view = LayoutItemIntegerBinding.inflate(LayoutInflater.from(parent.context),
                    parent,
                    false)
                ViewHolder.Integer(view, integerDelegate)
            }
            CustomViewType.Checkbox -> {
                val view = LayoutItemCheckboxBinding.inflate(LayoutInflater.from(parent.context),
                    parent,
                    false)
                ViewHolder.CheckBox(view, checkboxDelegate)
            }
            CustomViewType.Checkboxes -> {
                val view = LayoutItemCheckboxBinding.inflate(LayoutInflater.from(parent.context),
                    parent,
                    false)
                ViewHolder.CheckBoxes(view, checkboxesDelegate)
            }
            CustomViewType.Date -> {
                val view = LayoutItemDateBinding.inflate(LayoutInflater.from(parent.context),
                    parent,
                    false)
                ViewHolder.Date(view, dateDelegate)
            }
        }
    }

    // The cast holds as long as the holder came from onCreateViewHolder with this position's view
    // type, because both methods map subtypes through the same CustomViewType entries. Assigning
    // the property runs the holder's setter, which does the binding.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder.Radio -> holder.radioValue = getItem(position) as CustomField.Radio
            is ViewHolder.TextArea -> holder.textAreaValue = getItem(position) as CustomField.TextArea
            is ViewHolder.Integer -> holder.integerValue = getItem(position) as CustomField.Integer
            is ViewHolder.CheckBox -> holder.checkboxValue = getItem(position) as CustomField.Checkbox
            is ViewHolder.CheckBoxes -> holder.checkboxesValue = getItem(position) as CustomField.Checkboxes
            is ViewHolder.Date -> holder.dateValue = getItem(position) as CustomField.Date
        }
    }

    // The when is exhaustive over the sealed class, so a new CustomField subtype won't compile
    // until it gets a view type here.
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is CustomField.Radio -> CustomViewType.Radio
            is CustomField.TextArea -> CustomViewType.TextArea
            is CustomField.Integer -> CustomViewType.Integer
            is CustomField.Checkbox -> CustomViewType.Checkbox
            is CustomField.Checkboxes -> CustomViewType.Checkboxes
            is CustomField.Date -> CustomViewType.Date
        }.ordinal
    }

    // The class is sealed so that the when in onBindViewHolder covers every holder kind without an
    // else branch.
    sealed class ViewHolder(
        view: View,
    ) : RecyclerView.ViewHolder(view) {

        /**
         * Радио кнопки
         */
        class Radio(
            private val binding: LayoutItemRadioBinding,
            private val radioDelegate: CustomFieldsDelegate.Radio?,
        ) : ViewHolder(binding.root) {

            /**
             * Each assignment rebinds the view. Assigning null is ignored and leaves the previous
             * field and views in place.
             */
            var radioValue: CustomField.Radio? = null
                set(value) {
                    if (value != null) {
                        field = value

                        // The listener and buttons are cleared first, so the buttons and the
                        // listener are rebuilt on every bind that has choices.
                        binding.radioGroup.setOnCheckedChangeListener(null)
                        binding.radioGroup.removeAllViews()
                        // With no choices the count is zero, which equals the emptied group's
                        // child count, so the group stays empty and no listener is attached.
                        if (value.choices.count() != binding.radioGroup.childCount) {
                            binding.radioGroup.removeAllViews()
                            value.choices.forEachIndexed { index, s ->
                                val view = View.inflate(itemView.context,
                                    R.layout.layout_element_radio,
                                    null) as RadioButton

                                if (index == 0) {
                                    view.id = R.id.custom_fields__recycler_view__first_element
                                }
                                view.text = s

                                // A button is checked only if its text equals selectedValue
                                // exactly. The listener is attached after all buttons are added,
                                // so these initial checks report nothing.
                                if (s == value.selectedValue) {
                                    view.isChecked = true
                                }

                                view.id = View.generateViewId()
                                binding.radioGroup.addView(view)
                            }

                            // Reports the checked button's text as the new selectedValue, on a
                            // copy of the field captured at this bind. If no child matches
                            // checkedId, nothing is reported.
                            binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
                                group.findViewById<RadioButton?>(checkedId)?.let { button ->
                                    radioDelegate?.onRadioChanged(value.copy(selectedValue = button.text.toString()))
                                }
                            }
                        }

                        // Blank help text hides the helper line rather than showing empty text.
                        value.helpText.nullIfBlank()?.let {
                            binding.helper.text = it
                            binding.helper.visible()
                        } ?: run {
                            binding.helper.gone()
                        }

                        // A blank label hides the title. Otherwise the label is shown, with the
                        // accent asterisk if the field is required.
                        value.label.nullIfBlank()?.let {
                            if (value.isRequired) {
                                binding.title.setFieldAsRequired(it)
                            } else {
                                binding.title.text = it
                            }
                            binding.title.visible()
                        } ?: run {
                            binding.title.gone()
                        }
                    }
                }
        }

        /**
         * Текстовое поле
         */
        class TextArea(
            private val binding: LayoutItemTextAreaBinding,
            private val textAreaDelegate: CustomFieldsDelegate.TextArea?,
        ) : ViewHolder(binding.root) {

            /**
             * One watcher serves the holder for its whole lifetime. It reads textAreaValue when
             * the text changes, so it reports against whichever field is bound at that moment, and
             * it does nothing before the first bind.
             */
            init {
                binding.text.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // Sends a copy of the bound field that holds the whole current text, not
                        // just the changed part.
                        textAreaValue?.copy(text = s.toString())?.let { v ->
                            textAreaDelegate?.onTextAreaChanged(v)
                        }
                    }

                    override fun beforeTextChanged(
                        text: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    override fun onTextChanged(
                        text: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                    }
                })
            }

            var textAreaValue: CustomField.TextArea? = null
                set(value) {
                    if (value != null) {
                        field = value

                        value.label.nullIfBlank()?.let {
                            if (value.isRequired) {
                                binding.title.setFieldAsRequired(it)
                            } else {
                                binding.title.text = it
                            }
                            binding.title.visible()
                        } ?: run {
                            binding.title.gone()
                        }

                        // Text is filled in only when the view is empty, so a rebind doesn't
                        // overwrite what the user typed. This setText also fires the watcher
                        // above, which reports the stored text back to the delegate once. The
                        // cursor is then moved to the end.
                        if (binding.text.text.toString().isEmpty()) {
                            value.text?.let {
                                binding.text.setText(it)
                                binding.text.setSelection(it.length)
                            }
                        }


                        // Help text is the preferred hint. When it is blank the label is used; for
                        // example, help text " " and label "Comment" give the hint "Comment".
                        binding.text.hint = value.helpText.nullIfBlank() ?: value.label
                    }
                }
        }

        /**
         * Поле с числом
         */
        class Integer(
            private val binding: LayoutItemIntegerBinding,
            private val integerDelegate: CustomFieldsDelegate.Integer?,
        ) : ViewHolder(binding.root) {

            /**
             * Holds the watcher from the previous bind so it can be removed before the next one.
             * Otherwise a recycled holder would keep reporting edits for the field it showed
             * before.
             */
            private var textWatcher: TextWatcher? = null

            var integerValue: CustomField.Integer? = null
                set(value) {
                    if (value != null) {
                        field = value
                        // The old watcher is removed before setText below, so loading the stored
                        // number doesn't fire a callback.
                        textWatcher?.let { binding.text.removeTextChangedListener(it) }
                        binding.text.hint = value.helpText.nullIfBlank() ?: value.label

                        value.label.nullIfBlank()?.let {
                            if (value.isRequired) {
                                binding.title.setFieldAsRequired(it)
                            } else {
                                binding.title.text = it
                            }
                            binding.title.visible()
                        } ?: run {
                            binding.title.gone()
                        }

                        // A null value leaves whatever text the view already holds.
                        value.value?.let {
                            binding.text.setText(it.toString())
                        }


                        val watcher = object : TextWatcher {
                            override fun beforeTextChanged(
                                text: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int,
                            ) {
                            }

                            override fun onTextChanged(
                                text: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int,
                            ) {
                            }

                            override fun afterTextChanged(s: Editable?) {
                                // Text that doesn't parse as an Int is reported as 0. An empty
                                // field or "-" gives 0, "42" gives 42, and "99999999999" also
                                // gives 0 because it overflows Int.
                                integerDelegate?.onTextChanged(value.copy(value = s.toString()
                                    .toIntOrNull() ?: 0))
                            }
                        }
                        // The new watcher is attached last, after the stored value is shown, so
                        // only later edits reach the delegate.
                        textWatcher = watcher
                        binding.text.addTextChangedListener(watcher)
                    }
                }
        }

        /**
         * Множественный выбор чекбоксами
         */
        class CheckBoxes(
            private val binding: LayoutItemCheckboxBinding,
            private val checkboxesDelegate: CustomFieldsDelegate.Checkboxes?,
        ) : ViewHolder(binding.root) {

            var checkboxesValue: CustomField.Checkboxes? = null
                set(value) {
                    if (value != null) {
                        field = value

                        // Убираем общий чекбокс
                        binding.checkBox.gone()

                        value.helpText.nullIfBlank()?.let {
                            binding.helper.text = it
                            binding.helper.visible()
                        } ?: run {
                            binding.helper.gone()
                        }

                        value.label.nullIfBlank()?.let {
                            if (value.isRequired) {
                                binding.title.setFieldAsRequired(it)
                            } else {
                                binding.title.text = it
                            }
                            binding.title.visible()
                        } ?: run {
                            binding.title.gone()
                        }

                        // Добавляем варианты, если они ещё не добавлены к базовым элементам разметки
                        if (value.choices.count() != binding.root.childCount - 3) {
                            // The first three children of the root are the layout's fixed views,
                            // so choice boxes start at index 3. With 2 choices and a child count
                            // of 5, nothing is rebuilt. With a child count of 3, the removed range
                            // is empty and both boxes are added.
                            binding.root.removeViews(3, binding.root.childCount - 3)
                            value.choices.forEachIndexed { index, s ->
                                val view = View.inflate(itemView.context,
                                    R.layout.layout_element_checkbox,
                                    null) as android.widget.CheckBox

                                // The initial checks are set before the listener, so they don't
                                // report.
                                if (value.selectedValues.contains(s)) {
                                    view.isChecked = true
                                }

                                if (index == 0) {
                                    view.id = R.id.custom_fields__recycler_view__first_element
                                } else {
                                    view.id = View.generateViewId()
                                }

                                view.setHtmlText(s)
                                // Every change rebuilds selectedValues from scratch: it scans all
                                // CheckBox children of the root and collects the text of the
                                // checked ones, in view order rather than the order of clicks.
                                view.setOnCheckedChangeListener { _, _ ->
                                    checkboxesDelegate?.onCheckboxesChanged(value.copy(selectedValues = binding.root.children
                                        .filterIsInstance<android.widget.CheckBox>()
                                        .filter { it.isChecked }
                                        .map { it.text.toString() }
                                        .toList()))
                                }
                                binding.root.addView(view)
                            }
                        }
                    }
                }
        }

        /**
         * Одиночный чекбокс
         */
        class CheckBox(
            private val binding: LayoutItemCheckboxBinding,
            private val checkboxDelegate: CustomFieldsDelegate.Checkbox?,
        ) : ViewHolder(binding.root) {

            var checkboxValue: CustomField.Checkbox? = null
                set(value) {
                    if (value != null) {
                        field = value

                        // The separate helper line is always hidden here. Help text, when present,
                        // becomes the checkbox text instead.
                        binding.helper.gone()

                        // A blank label skips this whole block, which leaves the title and
                        // checkbox text from any earlier bind.
                        value.label.nullIfBlank()?.let {
                            if (value.helpText.isNotBlank()) {
                                // Если задан хелпер, то выставляем через заголовок
                                // а текст чекбокса берем из хелпер
                                if (value.isRequired) {
                                    binding.title.setFieldAsRequired(it)
                                } else {
                                    binding.title.text = it
                                }
                                binding.title.visible()

                                binding.checkBox.text = value.helpText
                            } else {
                                // Without help text, the label becomes the checkbox's own text,
                                // with the asterisk if required, and the title is hidden.
                                binding.title.gone()
                                if (value.isRequired) {
                                    binding.checkBox.setFieldAsRequired(it)
                                } else {
                                    binding.checkBox.text = it
                                }
                            }
                        }

                        // The listener is removed before isChecked is set, so restoring the bound
                        // state calls neither the delegate nor a listener left from a previous
                        // bind.
                        binding.checkBox.setOnCheckedChangeListener(null)
                        binding.checkBox.isChecked = value.isChecked
                        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
                            checkboxDelegate?.onCheckboxChanged(value.copy(isChecked = isChecked))
                        }
                    }
                }
        }

        /**
         * Выбор даты
         */
        class Date(
            private val binding: LayoutItemDateBinding,
            private val dateDelegate: CustomFieldsDelegate.Date?,
        ) : ViewHolder(binding.root) {

            var dateValue: CustomField.Date? = null
                set(value) {
                    if (value != null) {
                        field = value


                        value.label.nullIfBlank()?.let {
                            if (value.isRequired) {
                                binding.title.setFieldAsRequired(it)
                            } else {
                                binding.title.text = it
                            }
                            binding.title.visible()
                        } ?: run {
                            binding.title.gone()
                        }

                        // The same dd.MM.yyyy pattern formats the stored date for display and
                        // parses the displayed text back when the picker opens. The text field
                        // therefore serves as the holder's record of the chosen day.
                        val formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
                        // A null date leaves the field's current text unchanged.
                        value.date?.let {
                            binding.date.setText(it.format(formatter))
                        }

                        binding.dateInput.hint = value.helpText.nullIfBlank() ?: value.label

                        // The click listener is replaced on every bind. It preselects a day from
                        // the current text, not from the bound field.
                        binding.date.setOnClickListener {
                            val selectedDate = if (binding.date.text.isNullOrBlank()) {
                                null
                            } else {
                                binding.date.text
                            }?.let { c -> LocalDate.parse(c, formatter) }

                            // Noon in the system zone keeps the converted instant on the same
                            // calendar day in UTC for offsets up to twelve hours, which matters
                            // because the picker's selection is in UTC milliseconds.
                            val selectedIsoDate: ZonedDateTime? = if (selectedDate != null)
                                ZonedDateTime.of(selectedDate.atTime(12, 0), ZoneId.systemDefault())
                            else
                                null


                            // setStart receives the current instant, so the picker's calendar
                            // range begins at the present.
                            val constraintsBuilder =
                                CalendarConstraints.Builder()
                                    .setStart(ZonedDateTime.now().toInstant().toEpochMilli())

                            // Without a parsed date, the picker opens on today.
                            val datePicker =
                                MaterialDatePicker.Builder.datePicker()
                                    .setTitleText(value.label)
                                    .setCalendarConstraints(constraintsBuilder.build())
                                    .setSelection(selectedIsoDate?.toInstant()?.toEpochMilli()
                                        ?: MaterialDatePicker.todayInUtcMilliseconds())
                                    .build()

                            datePicker.addOnPositiveButtonClickListener {
                                // The picker returns epoch millis at UTC midnight. Their UTC
                                // calendar date is turned into the start of that day in the
                                // default zone before being shown and reported.
                                val newDate = it?.let { si ->
                                    Instant.ofEpochMilli(si).atZone(ZoneOffset.UTC).toLocalDate()
                                        .atStartOfDay(TimeZone.getDefault().toZoneId())
                                }

                                // A null selection clears the shown text and reports a null date.
                                binding.date.setText(newDate?.format(formatter))

                                dateDelegate?.onDateChanged(value.copy(date = newDate))
                            }
                            // The negative button, cancel and dismiss all just close the dialog.
                            // Only the positive button changes the date.
                            datePicker.addOnNegativeButtonClickListener { datePicker.dismiss() }
                            datePicker.addOnCancelListener { datePicker.dismiss() }
                            datePicker.addOnDismissListener { datePicker.dismiss() }

                            (binding.root.context as? AppCompatActivity)?.supportFragmentManager?.let { manager ->
                                datePicker.show(manager, "date")
                            }
                        }
                    }
                }
        }
    }

    // Both identity and content use data-class equality, so a field whose answer changed counts as
    // a different item and is replaced rather than updated in place.
    class DiffUtil : androidx.recyclerview.widget.DiffUtil.ItemCallback<CustomField>() {
        override fun areItemsTheSame(oldItem: CustomField, newItem: CustomField): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: CustomField, newItem: CustomField): Boolean {
            return oldItem == newItem
        }
    }
}
