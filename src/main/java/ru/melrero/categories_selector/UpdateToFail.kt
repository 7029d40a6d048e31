/*
 * Fails the save task inside a SaveProcessing state with the given error, passing other values
 * through unchanged.
 */
package ru.melrero.categories_selector

class UpdateToFail(
    private val e: Throwable,
) {
    suspend operator fun invoke(value: Any?): Any? =
        when (value) {
            is CategoriesSelectorState.SaveProcessing ->
                value.updateTaskState(ToFailState(e))
            else -> value
        }
}
