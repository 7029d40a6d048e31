package ru.melrero.main.vacancy_request

import common.library.android.widget.setGoneVisible

class VacancyRequestContentUpdater(private val fragment: VacancyRequestFragment) {

    /**
     * The perform button is shown and hidden together with the content.
     */
    fun update(visible: Boolean) {
        fragment.binding.vacancyRequestContent setGoneVisible visible
        fragment.binding.vacancyRequestPerform setGoneVisible visible
    }
}
