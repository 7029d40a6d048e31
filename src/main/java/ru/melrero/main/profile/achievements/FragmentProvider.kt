/*
 * Wraps a fixed fragment as a function that returns that same instance on every call.
 */
package ru.melrero.main.profile.achievements

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
