/*
 * Adapts a view model constructor lambda into a producer of ViewModelProvider factories.
 */
package ru.melrero.main.search.vacancies.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class FilterViewModelFactoryProducer(
  private val factory: () -> ViewModel
) : () -> ViewModelProvider.Factory {

  /**
   * Each invoke builds a new Factory whose create ignores modelClass, runs the lambda anew and
   * casts its result to T.
   */
  override fun invoke(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = factory() as T
  }
}
