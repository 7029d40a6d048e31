// Replacement written for this project from its callers: keyboard options and text transformations of an input.
package ru.welsavia.kmm_form_validation.options

enum class KeyboardCapitalization { Words }

enum class KeyboardType { Text, Number, Password }

enum class ImeAction { Next, Done }

class KeyboardOptions(
    val capitalization: KeyboardCapitalization,
    val keyboardType: KeyboardType = KeyboardType.Text,
    val imeAction: ImeAction,
)

/**
 * Changes what is typed before it becomes the input's value.
 */
fun interface TextTransformation {
    fun transform(text: String): String
}

/**
 * Maps cursor positions between the value and its displayed form.
 */
interface OffsetMapping {
    fun originalToTransformed(offset: Int): Int

    fun transformedToOriginal(offset: Int): Int
}

class TransformedText(val text: String, val offsetMapping: OffsetMapping)

/**
 * How a value is displayed (filter) and how a displayed text becomes a value again (restore).
 */
interface VisualTransformation {
    fun filter(text: String): TransformedText

    fun restore(text: String): String
}
