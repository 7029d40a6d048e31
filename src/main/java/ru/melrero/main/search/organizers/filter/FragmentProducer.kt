/*
 * Wraps one Fragment as a producer that returns that same instance every call.
 */
package ru.melrero.main.search.organizers.filter

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
