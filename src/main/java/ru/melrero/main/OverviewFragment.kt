/*
 * Hosts either the home screen or the CRM screen in a child container, chosen from the activity's
 * organizer bottom-menu flag each time the fragment starts. The child is added under a tag, so a
 * start that finds the tagged child already present leaves it in place. The fragment also reports
 * that it wants no custom toolbar.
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
import ru.melrero.main.crm.CrmFragment
import ru.melrero.main.home.HomeFragment

/**
 * В зависимости от isOrganizerBottomMenu у MainActivity
 * внутрь этого фрагмента помещается либо фрагмент Home, либо фрагмент CRM
 */
class OverviewFragment : Fragment(), HasCustomToolbar {

    private lateinit var binding: FragmentOverviewBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        binding = FragmentOverviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // When the host is not a MainActivity, the flag falls back to false, which selects the
        // home screen.
        val isOrganizerBottomMenu = (requireActivity() as? MainActivity)
            ?.isOrganizerBottomMenu() ?: false
        val tag = if (isOrganizerBottomMenu) CRM_TAG else HOME_TAG
        // The tag check stops repeated onStart calls from recreating the child. If the flag has
        // flipped, the other tag is missing, so replace swaps in the other screen.
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            val fragment = (if (isOrganizerBottomMenu) CrmFragment() else HomeFragment()) as Fragment
            childFragmentManager.beginTransaction()
                .replace(R.id.overviewFragmentContainer, fragment, tag)
                .commit()
        }
    }

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar {
        return HasCustomToolbar.CustomToolbar.None
    }

    companion object {
        const val HOME_TAG = "HOME_FRAGMENT"
        const val CRM_TAG = "CRM_FRAGMENT"
    }
}
