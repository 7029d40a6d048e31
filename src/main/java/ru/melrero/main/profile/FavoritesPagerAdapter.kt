/*
 * Feeds a ViewPager2 a single page, the favorite events fragment, and passes it the given click
 * handler. An existing fragment stored under tag "f0" is reused, so a restored fragment also
 * receives the handler.
 */
package ru.melrero.main.profile

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import common.library.core.contract.ContractException

class FavoritesPagerAdapter(
    fragment: Fragment,
    private val favoritesPagerClickHandler: FavoritesPagerClickHandler
) : FragmentStateAdapter(fragment) {

    private val favoriteEventsFragment: FavoriteEventsFragment =
        fragment.childFragmentManager.findFragmentByTag("f0") as? FavoriteEventsFragment
            ?: FavoriteEventsFragment()

    init {
        favoriteEventsFragment.favoritesPagerClickHandler = favoritesPagerClickHandler
    }

    override fun getItemCount(): Int = 1

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            // Any position other than 0 throws ContractException.
            0 -> favoriteEventsFragment
            else -> throw ContractException("No more pages supported.")
        }
    }
}
