package common.library.android.input

/**
 * How an input's data differs from its original: not at all, cleared, or changed to [Changed.value].
 */
sealed class InputChange<out Data> {

    object None : InputChange<Nothing>() {
        override fun toString(): String = "None"
    }

    object Removed : InputChange<Nothing>() {
        override fun toString(): String = "Removed"
    }

    data class Changed<out Data>(val value: Data) : InputChange<Data>()
}
