/*
 * Updates the submit button from a count. Zero disables it with the empty-results text, and any
 * other count enables it with the count shown. Both paths hide its loader.
 */
package ru.melrero.main.vacancies

import ru.melrero.R

internal suspend fun VacanciesFilterFragment.onEventsCountChanged(eventsCount: Long) {
  if (eventsCount == 0L) {
    binding.filterSubmit.text = getString(R.string.organizations_search_empty_results)
    binding.filterSubmit.isEnabled = false
  } else {
    binding.filterSubmit.text = getString(R.string.organizations_search_results, eventsCount.toInt())
    binding.filterSubmit.isEnabled = true
  }
  binding.filterSubmit.setLoaderGone(300)
}
