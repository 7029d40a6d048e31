/*
 * Shows or hides the fragment's vacancy progress view from a boolean flag.
 */
package ru.melrero.main.vacancy

import common.library.android.widget.isGoneVisible
internal fun VacancyFragment.setVacancyProgressVisible(isVisible: Boolean) {
    binding.vacancyProgress.isGoneVisible = isVisible
}
