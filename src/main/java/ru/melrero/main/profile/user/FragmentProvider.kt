/*
 * A () -> Fragment function that returns its constructor fragment on each call.
 */
package ru.melrero.main.profile.user

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
