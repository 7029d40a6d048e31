/*
 * Shows a confirmation screen after a service request, with no toolbar. onCreateView inflates the
 * binding and returns its root. The binding must be assigned before onViewCreated reads it,
 * because onViewCreated sends a metrics event and wires the done button. The done button pops this
 * screen and then navigates to main_dobro_center.
 */
package ru.melrero.main.home.centers.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import ru.melrero.R
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentServiceRequestSuccessBinding

internal class ServiceRequestSuccessFragment(
    override val screenName: String = "ServiceRequestSuccessFragment",
) : BaseFragment(), HasCustomToolbar {

    private lateinit var binding: FragmentServiceRequestSuccessBinding

    override fun onCreateCustomToolbar() = HasCustomToolbar.CustomToolbar.None

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentServiceRequestSuccessBinding.inflate(
            layoutInflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        metricManager.sendSimpleEvent("centres_request_successful_click")
        binding.done.setOnClickListener {
            findNavController().apply {
                // Popping first removes this screen, so back does not return to it.
                popBackStack()
                navigate(R.id.main_dobro_center)
            }
        }
    }
}
