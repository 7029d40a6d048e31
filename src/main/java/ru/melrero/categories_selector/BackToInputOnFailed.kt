/*
 * Reducer that turns a Completed.Failed state back to input through backToInput and returns every
 * other state unchanged, Completed or not.
 */
package ru.melrero.categories_selector

internal class BackToInputOnFailed : suspend (CategoriesSelectorState) -> CategoriesSelectorState {
    override suspend fun invoke(state: CategoriesSelectorState): CategoriesSelectorState {
        return when (state) {
            is CategoriesSelectorState.Completed -> when (state) {
                is CategoriesSelectorState.Completed.Failed -> state.backToInput()
                else -> state
            }
            else -> state
        }
    }
}
