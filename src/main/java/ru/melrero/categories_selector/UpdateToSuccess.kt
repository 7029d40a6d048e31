/*
 * Marks the save task of a SaveProcessing state as succeeded, passing other values through
 * unchanged.
 */
package ru.melrero.categories_selector

class UpdateToSuccess {

    suspend operator fun invoke(value: Any?): Any? =
        when (value) {
            is CategoriesSelectorState.SaveProcessing ->
                value.updateTaskState(ToSuccessState)
            else -> value
        }
}
