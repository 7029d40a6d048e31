/*
 * Models the extra sign-up form fields as a sealed hierarchy. Every variant carries the same id,
 * label, help text and required flag, plus its own current answer. As data classes, the variants
 * are updated with copy and compared by value, and the adapter relies on both when it reports
 * edits and diffs lists.
 */
package ru.melrero.main.home.centers.details.sign_up_service

import java.time.ZonedDateTime

sealed class CustomField {

    abstract val id: Long
    abstract val label: String
    abstract val helpText: String
    abstract val isRequired: Boolean

    data class Integer(
        override val id: Long,
        override val label: String,
        override val helpText: String,
        override val isRequired: Boolean,
        val value: Int?,
    ) : CustomField()

    data class Date(
        override val id: Long,
        override val label: String,
        override val helpText: String,
        override val isRequired: Boolean,
        val date: ZonedDateTime?,
    ) : CustomField()

    data class Checkbox(
        override val id: Long,
        override val label: String,
        override val helpText: String,
        override val isRequired: Boolean,
        val isChecked: Boolean,
    ) : CustomField()

    data class Checkboxes(
        override val id: Long,
        override val label: String,
        override val helpText: String,
        override val isRequired: Boolean,
        val choices: List<String>,
        val selectedValues: List<String>,
    ) : CustomField()

    /**
     * selectedValue is a plain non-null String. The radio holder checks the button whose text
     * equals it exactly, so a value that matches no choice leaves every button unchecked.
     */
    data class Radio(
        override val id: Long,
        override val label: String,
        override val helpText: String,
        override val isRequired: Boolean,
        val choices: List<String>,
        val selectedValue: String,
    ) : CustomField()

    data class TextArea(
        override val id: Long,
        override val label: String,
        override val helpText: String,
        override val isRequired: Boolean,
        val text: String?,
    ) : CustomField()
}
