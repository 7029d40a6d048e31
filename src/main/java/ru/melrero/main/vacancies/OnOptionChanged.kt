/*
 * A None option disables the submit button and shows its loader, while Some changes nothing.
 */
package ru.melrero.main.vacancies

import arrow.core.None
import arrow.core.Option

internal suspend fun VacanciesFilterFragment.onOptionChanged(option: Option<Long>) {
  if (option is None) {
    binding.filterSubmit.isEnabled = false
    binding.filterSubmit.setLoaderVisible()
  }
}
