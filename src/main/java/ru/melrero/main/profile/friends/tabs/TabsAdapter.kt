/*
 * Feeds a ViewPager2 with two tabs that FragmentStateAdapter builds on demand. The page count
 * comes from TABS_COUNT.
 */
package ru.melrero.main.profile.friends.tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import ru.melrero.main.profile.friends.tabs.myFriends.MyFriendsFragment
import ru.melrero.main.profile.friends.tabs.requests.FriendRequestsFragment

private const val TABS_COUNT = 2

internal class TabsAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = TABS_COUNT

    override fun createFragment(position: Int): Fragment {
        // Only position 0 gets MyFriendsFragment, and every other position gets
        // FriendRequestsFragment.
        return if (position == 0) MyFriendsFragment() else FriendRequestsFragment()
    }
}
