/*
 * Wraps one fragment as a function that returns that same instance on every call.
 */
package ru.melrero.main.search.events.filter

import androidx.fragment.app.Fragment

class FragmentOwnerProducer<out TFragment : Fragment>(
    private val fragment: TFragment,
) : () -> TFragment {

    override fun invoke(): TFragment = fragment
}
