/*
 * Shows or hides the request content and the perform control together from one flag, so the two
 * stay in step.
 */
package ru.melrero.main.vacancy_request

import common.library.android.widget.isGoneVisible
class VacancyRequestContentUpdater(private val fragment: VacancyRequestFragment) {

    fun update(visible: Boolean) {
        fragment.binding.vacancyRequestContent.isGoneVisible = visible
        fragment.binding.vacancyRequestPerform.isGoneVisible = visible
    }
}
