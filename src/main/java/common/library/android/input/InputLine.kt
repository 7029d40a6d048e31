/*
 * Common read side of InputElement and InputField: the focus flag, the current data, and the
 * change against the original data.
 */
package common.library.android.input

import arrow.core.Option

sealed interface InputLine<out Data> {

    fun wasFocused(): Boolean
    fun markFocused(): InputLine<Data>

    fun hasDataChanged(): Boolean
    fun tryGetData(): Option<Data>

    val dataChange: InputChange<Data>

    val originalData: OriginalInput<@UnsafeVariance Data>
}
