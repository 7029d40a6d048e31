/*
 * Declares a one-method validator that checks a text value against two input fields.
 */
package common.library.android.input

fun interface TwoInputFieldValidator<Data> {

    fun validateInput(
        previous: InputField<Data>,
        anotherOne: InputField<Data>,
        value: String,
    ): InputField<Data>
}
