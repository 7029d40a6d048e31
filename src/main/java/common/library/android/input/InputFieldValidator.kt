/*
 * Maps the previous field state and a newly typed string to the next state.
 */
package common.library.android.input

fun interface InputFieldValidator<Data> {

    fun validateInput(previous: InputField<Data>, value: String): InputField<Data>
}
