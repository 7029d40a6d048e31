/*
 * Sets only the progress indicator's visibility, straight from one Boolean flag.
 */
package ru.melrero.main.vacancy_request

import common.library.android.widget.isGoneVisible
class VacancyRequestProgressUpdater(private val fragment: VacancyRequestFragment) {

    fun update(visible: Boolean) {
        fragment.binding.vacancyRequestProgress.isGoneVisible = visible
    }
}
