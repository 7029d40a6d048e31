/*
 * A full-screen bottom-sheet dialog lets the user search organizations by name and returns the
 * chosen or typed one to the caller as a fragment result under the request key stored in its
 * arguments. Two screen states are bound in the fragment's own DI module: a selector state that is
 * either Idle or Choice, and a load state keyed by a String selector. Debounced search text goes
 * to SearchInputChanged, and loadSingleBySelector runs LoadOrganizations for each selector. Loaded
 * and failed load states are sent to separate handler objects, each of which receives the
 * fragment. Instances should come from create, because a missing request key dismisses the dialog
 * at once.
 */
package ru.melrero.organization_selector

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.coroutines.throttleErrorMessages
import common.library.android.coroutines.throttleUserInput
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
import common.library.android.soft_input.Ime
import common.library.android.widget.onTextChanged
import common.library.android.widget.onThrottleClick
import common.library.core.lazyGet
import common.library.core.state.load.LoadDataBySelectorState
import common.library.core.variable.ScreenState
import common.library.core.variable.loadSingleBySelector
import common.library.core.variable.observeWhen
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.core.BaseBottomSheetDialogFragment
import ru.melrero.core.error.ErrorHandler
import ru.melrero.databinding.FragmentOrganizationSelectorBinding
import ru.melrero.domain.profile.Organization

/**
 * Экран-диалог для выбора организации.
 */
class OrganizationSelectorFragment : BaseBottomSheetDialogFragment({
    /**
     * Both states are singletons in this fragment's container and start Idle, so the state and
     * organizationsDataState properties resolve to these same instances.
     */
    bind<ScreenState<OrganizationSelectorState>>() with singleton {
        ScreenState<OrganizationSelectorState>(OrganizationSelectorState.Idle)
    }
    /**
     * The load state is typed by its result, a persistent list of organizations, and by its String
     * selector, the search text.
     */
    bind<ScreenState<LoadDataBySelectorState<PersistentList<Organization>, String>>>() with singleton {
        ScreenState<LoadDataBySelectorState<PersistentList<Organization>, String>>(LoadDataBySelectorState.Idle.empty())
    }
}) {

    companion object {
        /**
         * Creates an instance of [OrganizationSelectorFragment].
         *
         * @param requestKey The request key of the intended result.
         * @param bundler [Bundler] instance.
         *
         * @return The instance of [OrganizationSelectorFragment].
         */
        fun create(requestKey: String, bundler: Bundler): OrganizationSelectorFragment {
            // The key is written with the bundler as a String; onViewCreated reads it back with
            // the same class and dismisses the dialog if it is absent.
            return OrganizationSelectorFragment().apply {
                arguments = bundler.intoBundle(String::class.java, requestKey, Bundle())
            }
        }
    }

    override val screenName: String = "organization_selector"

    // These members are internal so the handler classes, which are given this fragment, can reach
    // the states, services, adapter and binding.
    internal val state: ScreenState<OrganizationSelectorState> by instance()

    internal val organizationsDataState: ScreenState<LoadDataBySelectorState<PersistentList<Organization>, String>> by instance()

    internal val bundler: Bundler by instance()

    internal val api: DobroApi by instance()

    internal val messageDisplay: MessageDisplay by instance()

    internal val errorHandler: ErrorHandler by instance()

    internal val adapter by lazyGet { OrganizationSelectorAdapter() }

    // Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
    internal lateinit var binding: FragmentOrganizationSelectorBinding

    init {
        // The style has to be set before onCreateDialog builds the dialog, so it is set at
        // construction.
        setStyle(STYLE_NORMAL, R.style.Application_BottomSheet)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Once the dialog is shown, the sheet view is found by its Material id, given the
            // screen height as its minimum height and MATCH_PARENT as its height, then expanded.
            // If the view is not found, nothing is resized.
            setOnShowListener { di ->
                val dialog = di as BottomSheetDialog

                dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { bottomSheet ->
                    bottomSheet.minimumHeight = resources.displayMetrics.heightPixels
                    bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
            // With collapsing skipped, dragging the sheet down hides it instead of stopping at a
            // peek height.
            behavior.skipCollapsed = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by super is ignored; the inflated binding root becomes the view.
        super.onCreateView(inflater, container, savedInstanceState)

        binding =
            FragmentOrganizationSelectorBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.organizationSelectorList.adapter = adapter

        // The search field takes focus and the keyboard opens after a delay, so typing can start
        // immediately.
        with(binding.organizationSelectorSearch) {
            requestFocus()
            Ime.show().withDelay()
                .to(this)
        }

        val requestKey = arguments?.let { bundler.fromBundle(String::class.java, it) }
        if (requestKey !is String) {
            logger.warning { "Illegal params." }
            return dismiss()
        }

        // Clears any result still pending under this key, so the caller only receives what this
        // dialog sets.
        clearFragmentResult(requestKey)

        viewLifecycleOwner.repeatOnResume {
            state
                .observe()
                .observeWhen<OrganizationSelectorState.Idle>()
                .subscribeToFlow { OrganizationSelectorIdleLambda(this@OrganizationSelectorFragment)(it) }
        }

        // Consecutive equal Choice states are dropped, so the handler runs only when the choice
        // actually changes.
        viewLifecycleOwner.repeatOnResume {
            state
                .observe()
                .observeWhen<OrganizationSelectorState.Choice>()
                .distinctUntilChanged()
                .subscribeToFlow { OrganizationSelectorChoiceLambda(this@OrganizationSelectorFragment)(it) }
        }

        // Apply returns the raw search text as an Organization, even when it is empty, and then
        // closes the dialog.
        binding.organizationSelectorApply
            .setOnClickListener {
                // A typed name becomes an Organization with a null first argument.
                val result = Organization.restore(null, binding.organizationSelectorSearch.text.toString())

                setFragmentResult(requestKey, bundler.intoBundle(Organization::class.java, result, Bundle()))

                dismiss()
            }

        // The end icon empties the field and resets the load state through ResetLoadState.
        binding.organizationSelectorSearchContainer.setEndIconOnClickListener {
            binding.organizationSelectorSearch.setText("")
            organizationsDataState.send { ResetLoadState()(it) }
        }

        // The text must stay unchanged for 300 ms, and equal consecutive values are skipped.
        // Typing three characters less than 300 ms apart therefore yields one call with the final
        // text.
        viewLifecycleOwner.repeatOnResume {
            binding.organizationSelectorSearch
                .onTextChanged()
                .debounce(300)
                .distinctUntilChanged()
                .subscribeToFlow { SearchInputChanged(this@OrganizationSelectorFragment)(it) }
        }

        viewLifecycleOwner.repeatOnResume {
            // Every selector update loads the organizations with that name; a failure is shown.
            organizationsDataState
                .loadSingleBySelector(
                    this,
                    { selector -> LoadOrganizations(this@OrganizationSelectorFragment)(selector) },
                    { error -> ShowLoadError(this@OrganizationSelectorFragment)(error) }
                )
        }

        // Only loaded states pass LoadedStateFlow and reach OrganizationsLoaded.
        viewLifecycleOwner.repeatOnResume {
            LoadedStateFlow(organizationsDataState.observe())
                .subscribeToFlow { OrganizationsLoaded(this@OrganizationSelectorFragment)(it) }
        }

        // Each failed state becomes an error option, and OptionMessageHandler sees every option.
        // Only options that pass SomeFilterFlow and the error-message throttle reach
        // SomeMessageHandler.
        viewLifecycleOwner.repeatOnResume {
            FailedErrorOptionFlow(FailedStateFlow(organizationsDataState.observe()), this@OrganizationSelectorFragment)
                .onEach { OptionMessageHandler(this@OrganizationSelectorFragment)(it) }
                .let { SomeFilterFlow(it) }
                .throttleErrorMessages()
                .subscribeToFlow { SomeMessageHandler(this@OrganizationSelectorFragment)(it) }
        }

        viewLifecycleOwner.repeatOnResume {
            // The close button dismisses the dialog and returns no result.
            binding.organizationSelectorClose
                .onThrottleClick {
                    dismiss()
                }
        }

        viewLifecycleOwner.repeatOnResume {
            // Clicks on list items are throttled and handled together with the request key, which
            // is used to return the chosen organization.
            adapter
                .onItemClick
                .throttleUserInput()
                .subscribeToFlow { OrganizationSelectorOrganizationClickLambda(this@OrganizationSelectorFragment, requestKey)(it) }
        }
    }

}
