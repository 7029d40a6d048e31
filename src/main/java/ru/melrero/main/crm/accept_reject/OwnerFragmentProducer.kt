/*
 * Wraps a fixed fragment as a producer lambda that returns the same instance on every call.
 */
package ru.melrero.main.crm.accept_reject

import androidx.fragment.app.Fragment

class OwnerFragmentProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
