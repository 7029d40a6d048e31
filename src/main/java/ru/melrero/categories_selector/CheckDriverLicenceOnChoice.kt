/*
 * Reducer sent on driver licence clicks: a Choice state runs checkDriverLicence, and any other
 * state passes through unchanged.
 */
package ru.melrero.categories_selector

internal class CheckDriverLicenceOnChoice : suspend (CategoriesSelectorState) -> CategoriesSelectorState {
    override suspend fun invoke(state: CategoriesSelectorState): CategoriesSelectorState {
        return when (state) {
            is CategoriesSelectorState.Choice -> state.checkDriverLicence()
            else -> state
        }
    }
}
