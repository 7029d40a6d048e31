/*
 * Shows either the centers screen or the posts screen inside this fragment's child container.
 * Which one it shows depends on whether the hosting MainActivity reports the organizer bottom
 * menu. onCreateView only inflates the layout, and each onStart picks the child screen and adds it
 * by tag.
 */
package ru.melrero.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ru.melrero.R
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentOverviewBinding
import ru.melrero.main.home.centers.CentersFragment
import ru.melrero.main.posts.PostsFragment

class PostsOrDobroCenterFragment : Fragment(), HasCustomToolbar {

    private lateinit var binding: FragmentOverviewBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOverviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // If the host is not MainActivity, the safe cast gives null, so isOrganizer is null and
        // the posts screen is chosen.
        val activity = requireActivity() as? MainActivity
        val isOrganizer = activity?.isOrganizerBottomMenu()

        // Organizers see the centers screen, everyone else sees posts
        val tag = "DobroCenterFragment".takeIf { isOrganizer == true } ?: "PostsFragment"
        // The tag lookup stops a restart from replacing a child screen that is already attached.
        // If the organizer flag changes between starts, the other tag is missing, so replace swaps
        // the screen.
        val fragment = childFragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            childFragmentManager.beginTransaction().replace(
                R.id.overviewFragmentContainer,
                if (isOrganizer == true) CentersFragment() else PostsFragment(),
                "DobroCenterFragment".takeIf { isOrganizer == true } ?: "PostsFragment"
            ).commit()
        }
    }

    /**
     * Returns None, so this screen gets no custom toolbar.
     */
    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar {
        return HasCustomToolbar.CustomToolbar.None
    }
}
