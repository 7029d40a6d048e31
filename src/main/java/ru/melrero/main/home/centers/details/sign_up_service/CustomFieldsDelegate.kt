/*
 * Declares one callback interface per field kind. The adapter's holders call them with a copy of
 * the bound field that carries the new answer, so listeners receive whole field objects rather
 * than raw values.
 */
package ru.melrero.main.home.centers.details.sign_up_service

interface CustomFieldsDelegate {

    interface Date {
        fun onDateChanged(date: CustomField.Date)
    }

    interface Integer {
        fun onTextChanged(integer: CustomField.Integer)
    }

    interface TextArea {
        fun onTextAreaChanged(textArea: CustomField.TextArea)
    }

    interface Checkbox {
        fun onCheckboxChanged(checkbox: CustomField.Checkbox)
    }

    interface Checkboxes {
        fun onCheckboxesChanged(checkbox: CustomField.Checkboxes)
    }

    interface Radio {
        fun onRadioChanged(radio: CustomField.Radio)
    }
}
