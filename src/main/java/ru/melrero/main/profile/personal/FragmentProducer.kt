/*
 * Wraps a fixed Fragment as a function that returns that same instance on every call.
 */
package ru.melrero.main.profile.personal

import androidx.fragment.app.Fragment

internal class FragmentProducer(
    private val fragment: Fragment,
) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
