/*
 * Returns the same captured Fragment instance every time it is invoked.
 */
package ru.melrero.main.home.centers.map

import androidx.fragment.app.Fragment

private class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
