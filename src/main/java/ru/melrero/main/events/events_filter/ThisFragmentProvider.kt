/*
 * Returns the same fragment instance on every call, as a producer lambda.
 */
package ru.melrero.main.events.events_filter

import androidx.fragment.app.Fragment

internal class ThisFragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
