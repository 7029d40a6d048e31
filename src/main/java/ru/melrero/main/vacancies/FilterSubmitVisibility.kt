/*
 * Sets the filter submit view's isGoneVisible property on the fragment's binding, using the flag
 * passed on each call.
 */
package ru.melrero.main.vacancies

import common.library.android.widget.isGoneVisible
private class FilterSubmitVisibility(
    private val fragment: VacanciesFilterFragment
) {
    operator fun invoke(visible: Boolean) {
        with(fragment.binding) {
            filterSubmit.isGoneVisible = visible
        }
    }
}
