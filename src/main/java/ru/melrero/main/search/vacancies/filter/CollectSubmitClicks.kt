/*
 * Turns each click on the filter submit view into a view model submit call, suspending for as long
 * as clicks are collected.
 */
package ru.melrero.main.search.vacancies.filter

import common.library.android.widget.onClick

internal suspend fun VacanciesSearchFilterFragment.collectSubmitClicks() =
  binding.filterSubmit
    .onClick
    .collect {
      viewModel.onSubmitClick()
    }
