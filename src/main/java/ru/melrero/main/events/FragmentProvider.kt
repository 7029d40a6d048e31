package ru.melrero.main.events

import androidx.fragment.app.Fragment

/**
 * Wraps one fixed Fragment as a function, returning that same instance on every call.
 */
class FragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
