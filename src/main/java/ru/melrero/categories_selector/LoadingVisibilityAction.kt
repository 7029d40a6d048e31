package ru.melrero.categories_selector

import common.library.android.widget.isGoneVisible
/**
 * Shows the progress indicator while loading or saving.
 */
internal class LoadingVisibilityAction(private val fragment: CategoriesSelectorFragment) :
    suspend (Boolean) -> Unit {
    /**
     * Changes view visibility, so it must run on the main thread.
     */
    override suspend operator fun invoke(isLoading: Boolean) {
        fragment.binding.categoriesSelectorProgress.isGoneVisible = isLoading
    }
}
