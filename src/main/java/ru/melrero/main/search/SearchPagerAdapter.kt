/*
 * Supplies the four search pages to a ViewPager2 inside the given fragment. Each page instance is
 * made once, when the adapter is built. A page the child fragment manager already holds is reused,
 * so after recreation the restored pages are handed back instead of blank ones.
 */
package ru.melrero.main.search

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import common.library.core.contract.ContractException
import ru.melrero.main.search.events.EventsSearchFragment
import ru.melrero.main.search.organizers.OrganizersSearchFragment
import ru.melrero.main.search.vacancies.VacanciesSearchFragment
import ru.melrero.main.search.volunteers.VolunteersSearchFragment

class SearchPagerAdapter(
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    /**
     * FragmentStateAdapter tags pages "f" plus the item id, which defaults to the position, so
     * these tags follow the positions in createFragment.
     */
    val eventsFragment = fragment.childFragmentManager.findFragmentByTag("f0")
            /**
             * Only a newly built events page gets isAwaitForFilter = true; a restored one keeps
             * its own state.
             */
            as? EventsSearchFragment ?: EventsSearchFragment(isAwaitForFilter = true)
    val vacanciesFragment = fragment.childFragmentManager.findFragmentByTag("f3")
            as? VacanciesSearchFragment ?: VacanciesSearchFragment()
    val organizersFragment = fragment.childFragmentManager.findFragmentByTag("f1")
            as? OrganizersSearchFragment ?: OrganizersSearchFragment()
    val volunteersFragment = fragment.childFragmentManager.findFragmentByTag("f2")
            as? VolunteersSearchFragment ?: VolunteersSearchFragment()

    override fun getItemCount(): Int = 4

    /**
     * Pages follow SearchTab order; any position outside 0..3 throws.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> eventsFragment
        1 -> organizersFragment
        2 -> volunteersFragment
        3 -> vacanciesFragment
        else -> throw ContractException("No more pages supported.")
    }
}
