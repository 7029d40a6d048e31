/*
 * Wraps one Fragment as a no-argument function that returns that same instance on every call.
 */
package ru.melrero.main.home.centers

import androidx.fragment.app.Fragment

class FragmentSupplier(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
