/*
 * Tracks a text field in two layers: the raw string the user typed and the Data parsed from it.
 * Each layer has its own OriginalInput, so changes to the value and to the data are reported
 * separately. Empty holds neither layer, Invalid holds only the string plus an error, and Valid
 * holds both. valid, invalid and clear move between these states and carry over both originals and
 * the focus flag; an InputFieldValidator takes the previous field and a new string and returns one
 * of them. Instances are immutable, and markFocused makes a copy unless the field is already
 * focused.
 */
package common.library.android.input

import arrow.core.Option
import arrow.core.none
import arrow.core.some
import common.library.android.string.RString
import common.library.core.debug.DebugRepresentation
import common.library.core.debug.formatDebugSingle

sealed class InputField<Data> : InputLine<Data> {

    companion object {

        // One shared instance, handed out for every Data type.
        private val _empty: Empty<Any> =
            Empty(originalValue = OriginalInput.empty(), originalData = OriginalInput.empty(), _wasFocused = false,)

        /**
         * Hands back the shared instance under the requested type. This works because Empty stores
         * no Data value, its originals are empty, and focusing or editing builds new instances
         * rather than modifying this one.
         */
        fun <Data> empty(): Empty<Data> = _empty as Empty<Data>

        /**
         * For a field that starts blank but has originals. Because the originals are kept,
         * dataChange and valueChange can report Removed right away.
         */
        fun <Data> empty(
            originalValue: OriginalInput<String>,
            originalData: OriginalInput<Data>,
        ): Empty<Data> =
            Empty(
                originalValue = originalValue,
                originalData = originalData,
                _wasFocused = false,
            )
    }

    override fun hasDataChanged(): Boolean = dataChange != InputChange.None
    /**
     * Can be true while hasDataChanged is false, for example when a different string parses to
     * data that the original reports as equal.
     */
    fun hasValueChanged(): Boolean = valueChange != InputChange.None

    abstract fun tryGetValue(): Option<String>

    /**
     * Here tryGetData and tryGetValidData agree in every state, because only Valid holds data.
     * This differs from InputElement, where Invalid holds data that tryGetData still returns.
     */
    abstract fun tryGetValidData(): Option<Data>

    abstract val valueChange: InputChange<String>

    abstract val originalValue: OriginalInput<String>

    // Same as markFocused, typed as the concrete field.
    abstract fun markFocusedElement(): InputField<Data>

    abstract override fun markFocused(): InputField<Data>

    override fun toString(): String =
        formatDebugSingle(this, DebugRepresentation.Compact, "changes: $dataChange")

    class Empty<Data>
    internal constructor(
        private val _wasFocused: Boolean,
        override val originalValue: OriginalInput<String>,
        override val originalData: OriginalInput<Data>,
    ) : InputField<Data>() {
        override fun tryGetValue(): Option<String> = none()

        override fun tryGetData(): Option<Data> = none()

        override fun tryGetValidData(): Option<Data> = none()

        // Both layers are compared against none, so an Empty over non-empty originals reports
        // Removed for each layer.
        override val dataChange: InputChange<Data>
            get() = if (originalData.isChanged(none())) InputChange.Removed
            else InputChange.None

        override val valueChange: InputChange<String>
            get() = if (originalValue.isChanged(none())) InputChange.Removed
            else InputChange.None

        override fun wasFocused(): Boolean = _wasFocused
        override fun markFocused(): InputField<Data> = markFocusedElement()
        override fun markFocusedElement(): InputField.Empty<Data> =
            if (_wasFocused) this
            else Empty(
                    originalData = originalData,
                    originalValue = originalValue,
                    _wasFocused = true,
                )
    }

    /**
     * Needs the raw string and its parsed data together, and keeps both originals and the focus
     * flag so that change tracking stays relative to the loaded values.
     */
    fun valid(value: String, data: Data): NonEmpty.Valid<Data> =
        NonEmpty.Valid(
            data = data,
            value = value,
            originalData = originalData,
            originalValue = originalValue,
            _wasFocused = wasFocused(),
        )

    /**
     * Takes no Data: an invalid field keeps only the typed string and the error, and any data
     * parsed earlier is dropped.
     */
    fun invalid(value: String, error: RString): NonEmpty.Invalid<Data> =
        NonEmpty.Invalid(
            error = error,
            value = value,
            originalData = originalData,
            originalValue = originalValue,
            _wasFocused = wasFocused(),
        )

    /**
     * Drops both the string and the data but keeps the originals and the focus flag, so both
     * change properties can turn to Removed.
     */
    fun clear(): Empty<Data> =
        Empty(
            originalData = originalData,
            originalValue = originalValue,
            _wasFocused = wasFocused(),
        )

    sealed class NonEmpty<Data>
    : InputField<Data>() {

        abstract val value: String

        override fun tryGetValue(): Option<String> = value.some()

        // Shared by both non-empty states, since each holds a string. It reports the whole current
        // string as Changed when the original differs from it.
        override val valueChange: InputChange<String>
            get() =
                if (originalValue.isChanged(value.some()))
                    InputChange.Changed(value)
                else InputChange.None

        class Invalid<Data>
        internal constructor(
            val error: RString,
            override val value: String,
            private val _wasFocused: Boolean,
            override val originalValue: OriginalInput<String>,
            override val originalData: OriginalInput<Data>,
        ) : NonEmpty<Data>() {

            override fun wasFocused(): Boolean = _wasFocused
            override fun markFocused(): InputField<Data> = markFocusedElement()
            override fun markFocusedElement(): InputField.NonEmpty.Invalid<Data> =
                if (_wasFocused) this
                else
                    Invalid(
                        error = error,
                        value = value,
                        originalData = originalData,
                        originalValue = originalValue,
                        _wasFocused = true,
                    )

            override fun tryGetData(): Option<Data> = none()
            override fun tryGetValidData(): Option<Data> = none()

            /**
             * With no parsed data, an invalid entry compares none against the original data. Over
             * a non-empty original it therefore reports Removed even though text is present, while
             * valueChange may report Changed.
             */
            override val dataChange: InputChange<Data>
                get() = if (originalData.isChanged(none())) InputChange.Removed
                else InputChange.None
        }

        class Valid<Data>
        internal constructor(
            val data: Data,
            override val value: String,
            private val _wasFocused: Boolean,
            override val originalValue: OriginalInput<String>,
            override val originalData: OriginalInput<Data>,
        ) : NonEmpty<Data>() {

            override fun wasFocused(): Boolean = _wasFocused

            override fun markFocused(): InputField<Data> = markFocusedElement()

            override fun tryGetData(): Option<Data> = data.some()

            override val dataChange: InputChange<Data>
                get() =
                    if (originalData.isChanged(data.some())) InputChange.Changed(data)
                    else InputChange.None

            override fun tryGetValidData(): Option<Data> = data.some()

            /**
             * Copies both layers and both originals into a focused Valid, or returns this if it is
             * already focused.
             */
            override fun markFocusedElement(): InputField.NonEmpty.Valid<Data> =
                if (_wasFocused) this
                else
                    Valid(
                        data = data,
                        value = value,
                        originalData = originalData,
                        originalValue = originalValue,
                        _wasFocused = true,
                    )
        }
    }
}
