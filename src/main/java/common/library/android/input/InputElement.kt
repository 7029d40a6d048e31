/*
 * Models one input value that is absent, valid or invalid as immutable states of a sealed class.
 * Each state carries the OriginalInput it was built from and a focused flag. The transition
 * methods valid, invalid and clear build a new state and copy both across, so the original and the
 * focus survive every edit. dataChange compares the current data (none for Empty) with the
 * original and gives Removed, Changed or None; hasDataChanged reads it. markFocused returns the
 * same instance when already focused and a focused copy otherwise.
 */
package common.library.android.input

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.none
import arrow.core.some
import common.library.android.string.RString
import common.library.core.EqualityComparator
import common.library.core.debug.DebugRepresentation
import common.library.core.debug.formatDebugSingle

sealed class InputElement<Data> : InputLine<Data> {

    companion object {

        fun <Data> empty(): Empty<Data> =
            Empty(_wasFocused = false, originalData = OriginalInput.empty())

        fun <Data> empty(originalData: OriginalInput<Data>): Empty<Data> =
            Empty(_wasFocused = false, originalData = originalData)

        /**
         * Builds the starting state from loaded data. None gives an unfocused Empty with an empty
         * original. Some gives an unfocused Valid whose original holds the same value together
         * with the comparator used for later change checks, so a loaded value starts out counted
         * as valid.
         */
        fun <Data> ofOriginal(
            originalData: Option<Data>, comparator: EqualityComparator<Data>
        ): InputElement<Data> =
            when (originalData) {
                None -> Empty(_wasFocused = false, originalData = OriginalInput.empty())
                is Some -> {
                    val newOriginalData = OriginalInput.some(originalData.t, comparator)
                    NonEmpty.Valid(originalData.t, false, newOriginalData)
                }
            }
    }

    /**
     * True for both Removed and Changed; it is false only when the original reports the current
     * data as unchanged.
     */
    override fun hasDataChanged(): Boolean = dataChange != InputChange.None

    /**
     * Only Valid returns its data here. Invalid also holds data, and tryGetData returns that data
     * whether or not it passed validation.
     */
    abstract fun tryGetValidData(): Option<Data>

    // Same as markFocused, typed as the concrete element.
    abstract fun markFocusedElement(): InputElement<Data>

    abstract override fun markFocused(): InputElement<Data>

    override fun toString(): String =
        formatDebugSingle(this, DebugRepresentation.Compact, "changes: $dataChange")

    class Empty<Data>
    internal constructor(
        private val _wasFocused: Boolean, override val originalData: OriginalInput<Data>
    ) : InputElement<Data>() {

        override fun tryGetData(): Option<Data> = none()

        override fun tryGetValidData(): Option<Data> = none()

        // Asks the original whether having no data differs from it. An Empty built over a
        // non-empty original can therefore report Removed, and one built over an empty original
        // reports None.
        override val dataChange: InputChange<Data>
            get() =
                if (originalData.isChanged(none())) InputChange.Removed
                else InputChange.None

        override fun wasFocused(): Boolean = _wasFocused
        override fun markFocused(): InputElement<Data> = markFocusedElement()
        // Returns this when already focused, so repeated focus events keep the same instance;
        // otherwise it copies the original onto a focused Empty.
        override fun markFocusedElement(): InputElement.Empty<Data> =
            if (_wasFocused) this
            else Empty(
                    originalData = originalData, _wasFocused = true,
                )
    }

    /**
     * Callable on any state. An Empty or Invalid element becomes Valid with the new data and keeps
     * its original and its focus flag, so changes are measured against the loaded value and not
     * against the previous edit.
     */
    fun valid(data: Data): NonEmpty.Valid<Data> =
        NonEmpty.Valid(
            data = data,
            originalData = originalData,
            _wasFocused = wasFocused(),
        )

    fun invalid(data: Data, error: RString): NonEmpty.Invalid<Data> =
        NonEmpty.Invalid(
            data = data,
            error = error,
            originalData = originalData,
            _wasFocused = wasFocused(),
        )

    /**
     * Keeps the original and the focus flag, so the cleared element reports Removed whenever its
     * original treats no data as a change.
     */
    fun clear(): Empty<Data> =
        Empty(
            originalData = originalData,
            _wasFocused = wasFocused(),
        )

    sealed class NonEmpty<Data>
    : InputElement<Data>() {

        abstract val data: Data

        override fun tryGetData(): Option<Data> = data.some()

        class Valid<Data>
        internal constructor(
            override val data: Data,
            private val _wasFocused: Boolean,
            override val originalData: OriginalInput<Data>,
        ) : NonEmpty<Data>() {

            // Reports the whole current data as Changed when the original says it differs; there
            // is no Removed case, because data is always present here.
            override val dataChange: InputChange<Data>
                get() =
                    if (originalData.isChanged(data.some()))
                        InputChange.Changed(data)
                    else InputChange.None

            override fun wasFocused(): Boolean = _wasFocused
            override fun tryGetValidData(): Option<Data> = data.some()

            override fun markFocused(): InputElement<Data> = markFocusedElement()
            override fun markFocusedElement(): InputElement.NonEmpty.Valid<Data> =
                if (_wasFocused) this
                else
                    Valid(
                        data = data,
                        originalData = originalData,
                        _wasFocused = true,
                    )
        }

        class Invalid<Data>
        internal constructor(
            val error: RString,
            override val data: Data,
            private val _wasFocused: Boolean,
            override val originalData: OriginalInput<Data>,
        ) : NonEmpty<Data>() {

            override fun wasFocused(): Boolean = _wasFocused
            override fun markFocused(): InputElement<Data> = markFocusedElement()
            override fun markFocusedElement(): InputElement.NonEmpty.Invalid<Data> =
                if (_wasFocused) this
                else
                    Invalid(
                        error = error,
                        data = data,
                        originalData = originalData,
                        _wasFocused = true,
                    )

            /**
             * Invalid data still counts as a change. In InputField, by contrast, Invalid holds no
             * parsed data and compares none.
             */
            override val dataChange: InputChange<Data>
                get() =
                    if (originalData.isChanged(data.some()))
                        InputChange.Changed(data)
                    else InputChange.None

            /**
             * The held data stays reachable through tryGetData, but it is withheld here because it
             * failed validation.
             */
            override fun tryGetValidData(): Option<Data> = none()
        }
    }
}
