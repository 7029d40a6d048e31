package ru.melrero.main.crm.tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.melrero.R

/**
 * The two pages of a running vacancy: its requests first, then the volunteers' hours.
 */
class TabsAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val requestsFragment: () -> Fragment,
    private val hoursFragment: () -> Fragment,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) requestsFragment() else hoursFragment()
}

/**
 * The title of the page at [position] in [TabsAdapter].
 */
fun Fragment.getTabTitle(position: Int): String =
    getString(if (position == 0) R.string.crm_tab_requests else R.string.crm_tab_hours)
