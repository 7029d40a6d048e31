// Replacement written for this project from its callers: form controls holding a value and its validation error.
package ru.welsavia.kmm_form_validation.control

import dev.icerock.moko.resources.desc.StringDesc
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import ru.welsavia.kmm_form_validation.options.KeyboardOptions
import ru.welsavia.kmm_form_validation.options.TextTransformation

/**
 * A form field: its value, the error its validator shows, and requests to scroll to it.
 */
abstract class UIControl<T> internal constructor(initialValue: T) {
    protected val mutableValue = MutableStateFlow(initialValue)
    val value: StateFlow<T> = mutableValue.asStateFlow()

    internal val mutableError = MutableStateFlow<StringDesc?>(null)
    val error: StateFlow<StringDesc?> = mutableError.asStateFlow()

    private val scrollToItEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val scrollToItEvent: Flow<Unit> = scrollToItEvents

    open fun onValueChange(value: T) {
        mutableValue.value = value
    }

    /** Asks the screen to bring the field into view. */
    open fun requestFocus() {
        scrollToItEvents.tryEmit(Unit)
    }
}

/**
 * A text field. What is typed passes through textTransformation before it becomes the value.
 */
class InputControl(
    scope: CoroutineScope,
    initialValue: String = "",
    val keyboardOptions: KeyboardOptions,
    private val textTransformation: TextTransformation? = null,
) : UIControl<String>(initialValue) {
    private val mutableHasFocus = MutableStateFlow(false)
    val hasFocus: StateFlow<Boolean> = mutableHasFocus.asStateFlow()

    val enabled: StateFlow<Boolean> = MutableStateFlow(true).asStateFlow()

    override fun onValueChange(value: String) {
        super.onValueChange(textTransformation?.transform(value) ?: value)
    }

    fun onFocusChange(hasFocus: Boolean) {
        mutableHasFocus.value = hasFocus
    }

    override fun requestFocus() {
        mutableHasFocus.value = true
        super.requestFocus()
    }
}

/**
 * A field whose value is picked elsewhere; displayValue is the value as displayMapper shows it.
 */
class PickerControl<T>(
    scope: CoroutineScope,
    initialValue: T,
    displayMapper: (T) -> StringDesc?,
) : UIControl<T>(initialValue) {
    val displayValue: StateFlow<StringDesc?> =
        value.map(displayMapper).stateIn(scope, SharingStarted.Eagerly, displayMapper(initialValue))
}
