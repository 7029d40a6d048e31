/*
 * Shows a sign-up form for a service: a list of custom input fields, five terms checkboxes with
 * tappable links, and a button that sends the terms state to CenterSignUpViewModel. The fragment
 * is the delegate for every field type in CustomFieldsAdapter and forwards each edited field to
 * the view model. While the view is resumed, three collectors run side by side. One handles
 * one-off effects (a message, or navigation to the map with the filled fields). One fills the list
 * and shows the terms only when fields exist. One toggles the progress bar. The view model gets
 * its params in onViewCreated, before any flow is collected.
 */
package ru.melrero.main.home.centers.details.sign_up_service

import android.net.Uri
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Intent
import androidx.appcompat.widget.Toolbar
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textview.MaterialTextView
import com.google.gson.reflect.TypeToken
import common.library.android.getSupportColor
import common.library.android.inflateBy
import common.library.android.coroutines.repeatOnResume
import common.library.android.dimension.dp
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
import common.library.android.string.rString
import common.library.android.string.span.spannedString
import common.library.android.widget.recycler_view.addSpacingItemDecoration
import common.library.android.widget.isGoneVisible
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import me.brabebex.replica.view_model.bindToLifecycle
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ru.melrero.api.error_handler.ErrorHandler
import ru.melrero.api.home.centers.CentersRepository
import ru.melrero.api.metric.MetricManager
import ru.melrero.api.replica.toUiState
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.utils.setStatusBarColor
import ru.melrero.core.window.StatusBarColor
import ru.melrero.databinding.FragmentCenterSignUpBinding
import ru.melrero.domain.navigation.Service
import ru.melrero.domain.navigation.ServiceData
import ru.melrero.R

class CenterSignUpFragment(
    override val screenName: String = "DobroCenterSignUpFragment"
) : BaseFragment(),
    HasCustomToolbar,
    CustomFieldsDelegate.Radio,
    CustomFieldsDelegate.Checkboxes,
    CustomFieldsDelegate.TextArea,
    CustomFieldsDelegate.Integer,
    CustomFieldsDelegate.Checkbox,
    CustomFieldsDelegate.Date {

    /**
     * The view model is built by hand from Kodein instances; viewModels keeps one per fragment
     * ViewModelStore, so the factory runs only when no instance exists yet.
     */
    private val viewModel: CenterSignUpViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = CenterSignUpViewModel(
                direct.instance<CentersRepository>(),
                direct.instance<ErrorHandler>(),
                direct.instance<MetricManager>()
            ) as T
        }
    }
    private val bundler by instance<Bundler>()
    private val messageDisplay by instance<MessageDisplay>()
    /**
     * Created lazily on first use in onViewCreated; the fragment itself is passed six times, once
     * for each CustomFieldsDelegate interface it implements.
     */
    private val adapter by lazy {
        CustomFieldsAdapter().apply {
            attachDelegate(
                this@CenterSignUpFragment,
                this@CenterSignUpFragment,
                this@CenterSignUpFragment,
                this@CenterSignUpFragment,
                this@CenterSignUpFragment,
                this@CenterSignUpFragment
            )
        }
    }
    /**
     * Bundle.getLong returns 0 for a missing key, so this is null only when the fragment has no
     * arguments at all; with arguments but no "ID", the view model gets 0.
     */
    private val customFieldsId: Long? get() = arguments?.getLong("ID")
    /**
     * Same rule as customFieldsId: missing "serviceId" yields 0, and setupTerms builds its last
     * two URLs from this value.
     */
    private val serviceId: Long? get() = arguments?.getLong("serviceId")
    private lateinit var binding: FragmentCenterSignUpBinding

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar =
        object : HasCustomToolbar.CustomToolbar.Layout(HasCustomToolbar.CustomToolbarStyle.ShiftContent) {
            override fun onCreateView(container: ViewGroup): View =
                inflateBy(R.layout.layout_toolbar_white_with_title, container)

            override fun getAppBarLayout(view: View): AppBarLayout? = view.findViewById(R.id.application_app_bar)

            override fun getToolbar(view: View): Toolbar = view.findViewById(R.id.application_toolbar)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The result of super.onCreateView is discarded; the returned binding root is the
        // fragment's view, and binding is lateinit, so it must not be touched before this runs.
        binding = FragmentCenterSignUpBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so after returning from the back stack the params are set
        // again and onScreenOpened is reported again.
        viewModel.bindToLifecycle(viewLifecycleOwner.lifecycle)
        viewModel.setParams(customFieldsId, serviceId)
        viewModel.onScreenOpened()
        binding.listIssue.adapter = adapter

        binding.listIssue.addSpacingItemDecoration {
            verticalSpacing(4.dp)
        }

        setupTerms()

        binding.next.setOnClickListener {
            // Each of the five checkboxes must be checked for true; a single unchecked box sends
            // false, and the view model decides what to show.
            val acceptedAllTerms = binding.termsOfUse.checkBox.isChecked
                    && binding.publicProcessing.checkBox.isChecked
                    && binding.portalRules.checkBox.isChecked
                    && binding.processing.checkBox.isChecked
                    && binding.sendingServiceRequest.checkBox.isChecked

            viewModel.onNextClicked(acceptedAllTerms)
        }

        // The three launches run at the same time within the repeatOnResume block, each collecting
        // one view model flow.
        viewLifecycleOwner.repeatOnResume {
            launch {
                viewModel.uiEffectsFlow.collect {
                    when (it) {
                        is CenterSignUpViewModel.UiEffect.ShowMessage -> messageDisplay.showMessage(it.messageRes.rString)
                        is CenterSignUpViewModel.UiEffect.NavigateToMap -> {
                            val navController = findNavController()
                            // The effect's fields map is copied into a mutable map before being
                            // wrapped into a Service, which is then serialized into the navigation
                            // arguments through Bundler with an explicit TypeToken type.
                            val service = Service.restore(ServiceData(it.serviceId, it.fields.toMutableMap()))
                            navController.navigate(
                                R.id.main__dobro_center_sign_up_to_main__dobro_center_map,
                                bundler.intoBundle(object : TypeToken<Service>() {}.type, service, Bundle())
                            )
                        }
                    }
                }
            }

            launch {
                viewModel.customFieldsFlow.collect { fields ->
                    adapter.submitList(fields) {
                        val hasFields = fields.isNotEmpty()
                        binding.run {
                            termsOfUse.root.isGoneVisible = hasFields
                            publicProcessing.root.isGoneVisible = hasFields
                            portalRules.root.isGoneVisible = hasFields
                            processing.root.isGoneVisible = hasFields
                            sendingServiceRequest.root.isGoneVisible = hasFields
                            next.isGoneVisible = hasFields
                        }
                    }
                }
            }

            launch {
                viewModel.serviceFormState
                    .map { it.toUiState() }
                    .collect { state ->
                        binding.progress.isGoneVisible = state.initialLoading
                    }
            }
        }
    }

    /**
     * The white status bar lasts only while the fragment is started; onStop restores the default
     * so other screens are not left white.
     */
    override fun onStart() {
        super.onStart()
        setStatusBarColor(StatusBarColor.WHITE)
    }

    override fun onStop() {
        super.onStop()
        setStatusBarColor(StatusBarColor.DEFAULT)
    }

    private fun setupTerms() {
        spannableTextOffer(
            textView = binding.termsOfUse.text,
            start = getString(R.string.dobro_centers_terms_accept),
            link = getString(R.string.dobro_centers_terms_agreement),
            url = "https://portal.example/agreement".toUri()
        )

        spannableTextOffer(
            textView = binding.publicProcessing.text,
            start = getString(R.string.dobro_centers_terms_accept),
            link = getString(R.string.dobro_centers_terms_privacy),
            url = "https://portal.example/privacy".toUri()
        )

        spannableTextOffer(
            textView = binding.portalRules.text,
            start = getString(R.string.dobro_centers_terms_accept),
            link = getString(R.string.dobro_centers_terms_platform),
            url = "https://portal.example/terms".toUri()
        )

        // This call and the next add a trailing space to the start text, and spannableTextOffer
        // still appends a non-breaking space after it; serviceId is inserted into the URL exactly
        // as the getter returns it.
        spannableTextOffer(
            textView = binding.processing.text,
            start = "${getString(R.string.dobro_centers_terms_give_approvement)} ",
            link = getString(R.string.dobro_centers_terms_personal_data),
            url = "https://portal.example/services/$serviceId/request/create/personal-data-agreement/".toUri()
        )

        spannableTextOffer(
            textView = binding.sendingServiceRequest.text,
            start = "${getString(R.string.dobro_centers_terms_give_approvement)} ",
            link = getString(R.string.dobro_centers_terms_send_statement),
            url = "https://portal.example/services/$serviceId/request/create/service-request".toUri()
        )
    }

    /**
     * Builds "start", a non-breaking space, the link text, and an asterisk. The non-breaking space
     * keeps the link's first word on the same line as the text before it. The link carries a
     * ClickableSpan in the primary color with no underline, and the asterisk is drawn in the
     * accent color.
     */
    private fun spannableTextOffer(textView: MaterialTextView, start: String, link: String, url: Uri) {
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan, so the
        // link would not open.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = requireContext().spannedString {
            append(start)
                .append('\u00A0').append(link)
                .spans {
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // Opens the URL in whatever app handles ACTION_VIEW, outside this
                            // screen.
                            startActivity(Intent(Intent.ACTION_VIEW, url))
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            // Overrides the default link look, which would underline the text and
                            // use the theme's link color.
                            ds.isUnderlineText = false
                            ds.color = requireContext().getSupportColor(R.color.color_primary)
                        }
                    }
                }
                .append('*').spans { ForegroundColorSpan(textView.context.getColor(R.color.color_accent)) }
        }
    }

    /**
     * Clearing focus first pulls focus off any text field in the list that is being edited before
     * the field value is forwarded.
     */
    override fun onRadioChanged(radio: CustomField.Radio) {
        binding.apply {
            listIssue.clearFocus()
            viewModel.onFieldChanged(radio)
        }
    }

    override fun onCheckboxesChanged(checkbox: CustomField.Checkboxes) {
        binding.apply {
            listIssue.clearFocus()
            viewModel.onFieldChanged(checkbox)
        }
    }

    /**
     * Unlike the other handlers, text and integer changes are forwarded without clearing focus, so
     * the field being typed into keeps focus.
     */
    override fun onTextAreaChanged(textArea: CustomField.TextArea) {
        viewModel.onFieldChanged(textArea)
    }

    override fun onTextChanged(integer: CustomField.Integer) {
        viewModel.onFieldChanged(integer)
    }

    override fun onCheckboxChanged(checkbox: CustomField.Checkbox) {
        binding.apply {
            listIssue.clearFocus()
            viewModel.onFieldChanged(checkbox)
        }
    }

    /**
     * Date changes follow the same pattern as radio, checkboxes and checkbox: clear list focus,
     * then hand the updated field to the view model.
     */
    override fun onDateChanged(date: CustomField.Date) {
        binding.apply {
            listIssue.clearFocus()
            viewModel.onFieldChanged(date)
        }
    }
}

private const val URL_TERMS = "https://volunteering.example/terms"

private const val URL_PRIVACY = "https://volunteering.example/privacy"

private const val URL_AGREEMENT = "https://volunteering.example/agreement"
