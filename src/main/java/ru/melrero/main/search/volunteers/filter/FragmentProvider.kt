/*
 * Wraps one fixed Fragment as a no-argument function that returns the same instance on every call.
 */
package ru.melrero.main.search.volunteers.filter

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
