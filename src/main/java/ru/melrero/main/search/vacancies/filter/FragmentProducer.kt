/*
 * Supplies one ready Fragment through a function type, returning that same instance each call.
 */
package ru.melrero.main.search.vacancies.filter

import androidx.fragment.app.Fragment

internal class FragmentProducer(
  private val fragment: Fragment
) : () -> Fragment {

  override fun invoke(): Fragment = fragment
}
