/*
 * Reducer sent on medical history clicks: a Choice state runs checkMedicalHistory, and any other
 * state is returned as it is.
 */
package ru.melrero.categories_selector

internal class CheckMedicalHistoryOnChoice : suspend (CategoriesSelectorState) -> CategoriesSelectorState {
    override suspend fun invoke(state: CategoriesSelectorState): CategoriesSelectorState {
        return when (state) {
            is CategoriesSelectorState.Choice -> state.checkMedicalHistory()
            else -> state
        }
    }
}
