/*
 * Returns the fragment it wraps every time an owner is requested.
 */
package ru.melrero.main.search

import androidx.fragment.app.Fragment

class SearchFragmentOwnerProducer(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
