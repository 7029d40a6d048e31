/*
 * Shows a screen with no custom toolbar whose single button navigates up to the previous
 * destination. The binding is created in onCreateView and read in onViewCreated, so the click
 * handler is attached only after inflation.
 */
package ru.melrero.main.search.empty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import common.library.android.coroutines.repeatOnResume
import common.library.android.widget.onThrottleClick

import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentSearchEmptyBinding

class SearchEmptyFragment : BaseFragment(), HasCustomToolbar {

    /**
     * Assigned in onCreateView, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSearchEmptyBinding

    override val screenName: String = "searchEmpty"

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar {
        return HasCustomToolbar.CustomToolbar.None
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without a parent, and the root is returned as the fragment's view.
        return FragmentSearchEmptyBinding.inflate(inflater).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached through the view lifecycle owner, so the handler is tied to the view's
        // lifecycle, not the fragment's.
        viewLifecycleOwner.repeatOnResume {
            binding.searchEmptyPerform.onThrottleClick {
                // Pops back to whichever destination opened this screen.
                findNavController().navigateUp()
            }
        }
    }
}
