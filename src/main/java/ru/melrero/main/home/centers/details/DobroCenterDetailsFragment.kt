/*
 * Shows one service offered by a center. It decodes a CenterService from the fragment arguments
 * and takes the service of its first available entry. That service is drawn at once, before the
 * view model supplies loaded details. While the view is resumed, three coroutines collect
 * view-model flows: one turns effects into navigation to sign-up, one drives progress, the
 * documents list and the submit button, and one merges the initial service with loaded details for
 * the title and description. The description stays clamped until the expand control is tapped, and
 * tapping a document opens its URL in another activity.
 */
package ru.melrero.main.home.centers.details

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.reflect.TypeToken
import common.library.android.coroutines.repeatOnResume
import common.library.android.inflateBy
import common.library.android.intent.bundler.Bundler
import common.library.android.intent.newTask
import common.library.android.intent.tryStartActivityBy
import common.library.android.intent.view
import common.library.android.widget.gone
import common.library.android.widget.isGoneVisible
import common.library.android.widget.visible
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import me.brabebex.replica.view_model.bindToLifecycle
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ru.melrero.R
import ru.melrero.api.view_model.viewModel
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.setHtmlText
import ru.melrero.api.replica.toUiState
import ru.melrero.databinding.FragmentDobroCenterDetailsBinding
import ru.melrero.domain.dobro_center.CenterService
import ru.melrero.domain.dobro_center.ServiceData
import ru.melrero.domain.dobro_center.ServiceDetails
import ru.melrero.domain.dobro_center.ServiceDetailsData
import ru.melrero.main.home.centers.details.adapter.DocumentsAdapter
import ru.melrero.main.home.centers.details.adapter.DocumentsDelegate

class DobroCenterDetailsFragment(
    override val screenName: String = "DobroCenterDetailsFragment"
) : BaseFragment(), HasCustomToolbar, DocumentsDelegate {

    /**
     * Built lazily with two instances resolved from the Kodein container, in constructor order.
     */
    private val viewModel by viewModel {
        DobroCenterDetailsViewModel(
            kodein.direct.instance(),
            kodein.direct.instance(),
        )
    }

    private lateinit var binding: FragmentDobroCenterDetailsBinding

    /**
     * Decodes the arguments bundle back into a CenterService.
     */
    private val bundler by instance<Bundler>()
    private var documentsAdapter: DocumentsAdapter? = null
    private var descriptionExpanded = false

    override fun onCreateCustomToolbar() =
        object : HasCustomToolbar.CustomToolbar.Layout(
            style = HasCustomToolbar.CustomToolbarStyle.ShiftContent
        ) {

            override fun onCreateView(container: ViewGroup): View =
                inflateBy(
                    R.layout.layout_toolbar_transparent_accent,
                    container,
                )

            override fun getToolbar(view: View): Toolbar =
                view.findViewById(R.id.application_toolbar)

            override fun getAppBarLayout(view: View): AppBarLayout? = null

        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without the container and kept in a lateinit field, so it must not be read
        // before this runs.
        binding = FragmentDobroCenterDetailsBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, not the fragment's, matching the collectors below.
        viewModel.bindToLifecycle(viewLifecycleOwner.lifecycle)

        // Missing arguments, a bundle that is not a CenterService, an empty service list or a null
        // service all make the screen navigate up and return before any listener or collector is
        // set up.
        val availableService: ServiceData.AvailableService.Service = arguments
            ?.let { bundler.fromBundle(object : TypeToken<CenterService>() {}.type, it) as? CenterService }
            ?.availableServices?.firstOrNull()?.service
            ?: run {
                findNavController().navigateUp()
                return
            }

        // canSubmit is passed on separately; the state collector later reads it back through
        // canSubmitFlow.
        viewModel.setParams(
            service = availableService,
            canSubmit = availableService.canSubmit,
        )
        documentsAdapter = DocumentsAdapter().also { it.attachDelegate(delegate = this) }
        binding.documents.adapter = documentsAdapter

        // Reset here because the fragment can outlive its view, and a new view starts collapsed.
        descriptionExpanded = false
        // Expansion is one way: the control hides and the line limit is lifted for the rest of
        // this view.
        binding.descriptionExpand.setOnClickListener {
            descriptionExpanded = true
            it.gone()
            binding.description.maxLines = Int.MAX_VALUE
        }

        binding.submit.setOnClickListener { viewModel.onSubmitClick() }
        // Fills the screen from the arguments so content shows before details arrive.
        renderStaticService(availableService)

        viewLifecycleOwner.repeatOnResume {

            launch {
                viewModel.uiEffectsFlow.collect {
                    when (it) {
                        is DobroCenterDetailsViewModel.UiEffect.NavigateToSignUp -> {
                            // The keys "ID" and "serviceId" must match what the sign-up
                            // destination reads.
                            findNavController().navigate(
                                R.id.action_main__dobro_center_details_to_main__dobro_center_sign_up,
                                bundleOf(
                                    "ID" to it.customFormId,
                                    "serviceId" to it.serviceId,
                                )
                            )
                        }
                    }
                }
            }

            launch {
                viewModel.serviceDetailsState.map { it.toUiState() }.collect {
                    val serviceDetails: ServiceDetails? = it.data

                    binding.progress.isGoneVisible = it.initialLoading
                    // Null details or null documents give an empty list and a hidden container, as
                    // do zero documents.
                    documentsAdapter?.submitList(serviceDetails?.documents?.toList() ?: emptyList())
                    binding.documentsContainer
                        .isGoneVisible = serviceDetails?.documents?.isNotEmpty() == true
                    // Visibility follows canSubmit, but enabling waits for loaded details: with
                    // canSubmit true and no details yet, the button is shown disabled.
                    binding.submit.isGoneVisible = viewModel.canSubmitFlow.value
                    binding.submit.isEnabled =
                        serviceDetails?.data?.canCreateRequest == true
                }
            }

            launch {
                // combine emits only after both flows have emitted once, then on each change; each
                // loaded field wins over the initial service field by field.
                viewModel.initialServiceFlow
                    .combine(
                        viewModel.serviceDetailsState.map { it.toUiState().data }
                    ) { a, b -> a to b }
                    .collect { (initialService, serviceDetails) ->

                        binding.title.text = serviceDetails?.data?.name
                            ?: initialService?.name
                        val description = serviceDetails?.data?.description
                            ?: initialService?.description

                        // A null description leaves the text already set, such as the one rendered
                        // from the arguments.
                        if (description != null) {
                            binding.description.setHtmlText(description)
                            updateDescriptionExpandVisibility()
                        }
                    }
            }

        }
    }

    override fun onFileClicked(document: ServiceDetailsData.Document) {
        // The URL is parsed as is and opened as a new task.
        tryStartActivityBy { it.view(Uri.parse(document.url)).newTask() }
    }

    private fun renderStaticService(service: ServiceData.AvailableService.Service) {
        binding.title.text = service.name
        binding.description.setHtmlText(service.description)
        binding.submit.isGoneVisible = service.canSubmit
        updateDescriptionExpandVisibility()
    }

    /**
     * Counts explicit line breaks in the rendered text, not wrapped lines: 15 lines split into 15
     * parts and show the control, while 14 hide it. Once expanded, the control stays hidden.
     */
    private fun updateDescriptionExpandVisibility() {
        if (!descriptionExpanded &&
            binding.description.text.split(System.getProperty("line.separator").orEmpty()).size > 14
        ) {
            binding.descriptionExpand.visible()
        } else {
            binding.descriptionExpand.gone()
        }
    }

}
