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
import common.library.core.state.load.LoadDataBySelectorAction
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
     * Both states are singletons within this fragment's DI scope. They start as Idle with no
     * organizations and an empty selector.
     */
    bind<ScreenState<OrganizationSelectorState>>() with singleton {
        ScreenState<OrganizationSelectorState>(OrganizationSelectorState.Idle)
    }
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
            return OrganizationSelectorFragment().apply {
                // The request key travels in the arguments so a recreated fragment can still read
                // it.
                arguments = bundler.intoBundle(String::class.java, requestKey, Bundle())
            }
        }
    }

    override val screenName: String = "organization_selector"

    private val state: ScreenState<OrganizationSelectorState> by instance()

    private val organizationsDataState: ScreenState<LoadDataBySelectorState<PersistentList<Organization>, String>> by instance()

    private val bundler: Bundler by instance()

    private val api: DobroApi by instance()

    private val messageDisplay: MessageDisplay by instance()

    private val errorHandler: ErrorHandler by instance()

    private val adapter by lazyGet { OrganizationSelectorAdapter() }

    private lateinit var binding: FragmentOrganizationSelectorBinding

    init {
        setStyle(STYLE_NORMAL, R.style.Application_BottomSheet)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener { di ->
                val dialog = di as BottomSheetDialog

                // Setting the sheet's minimum height to the full screen height and its height to
                // MATCH_PARENT makes it fill the screen even when the list is short or empty.
                dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { bottomSheet ->
                    bottomSheet.minimumHeight = resources.displayMetrics.heightPixels
                    bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
            // With collapsing skipped, dragging the sheet down dismisses it instead of stopping at
            // a peek height.
            behavior.skipCollapsed = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding =
            FragmentOrganizationSelectorBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.organizationSelectorList.adapter = adapter

        with(binding.organizationSelectorSearch) {
            requestFocus()
            // The keyboard is shown with a delay after focus is requested, so the search field has
            // focus when it opens.
            Ime.show().withDelay()
                .to(this)
        }

        val requestKey = arguments?.let { bundler.fromBundle(String::class.java, it) }
        // The key is null when arguments are missing or cannot be read back. Both result paths
        // need it, so the dialog closes before any listener is attached.
        if (requestKey !is String) {
            logger.warning { "Illegal params." }
            return dismiss()
        }

        // Drops any result already stored under this key but not yet delivered, so the caller only
        // ever receives a choice made in this dialog.
        clearFragmentResult(requestKey)

        viewLifecycleOwner.repeatOnResume {
            state
                .observe()
                .observeWhen()
                .subscribeToFlow { (_, action) ->
                    when (action) {
                        is OrganizationSelectorEvent.ClearSearch -> {
                            binding.organizationSelectorSearch.setText("")
                        }
                        else -> {}
                    }
                }
        }

        viewLifecycleOwner.repeatOnResume {
            state
                .observe()
                .observeWhen()
                .distinctUntilChanged()
                .subscribeToFlow { (newData, _) ->
                    val payload = newData.payloadData as? SearchOrganizationPayloadData
                    if (payload != null) {
                        binding.organizationSelectorApply.isEnabled = true
                        binding.organizationSelectorSearch.error = null

                        // An empty name is never written back, so clearing the field is not
                        // undone. The text comparison keeps setText from firing a redundant text
                        // change and moving the cursor while the user types.
                        if (payload.organizationName.isNotEmpty()) {
                            binding.organizationSelectorSearch.apply {
                                val currentText = text.toString()
                                if (currentText != payload.organizationName) {
                                    setText(payload.organizationName)
                                    // Puts the cursor after the restored name so typing continues
                                    // at the end.
                                    setSelection(payload.organizationName.length)
                                }
                            }
                        }
                    } else {
                        binding.organizationSelectorApply.isEnabled = false
                        binding.organizationSelectorSearch.error = getString(R.string.application_enter_organization_name)
                    }
                }
        }

        binding.organizationSelectorApply
            .setOnClickListener {
                // A typed name becomes an Organization with a null first argument. The button is
                // enabled only while the state holds a SearchOrganizationPayloadData.
                val result = Organization.restore(null, binding.organizationSelectorSearch.text.toString())

                setFragmentResult(requestKey, bundler.intoBundle(Organization::class.java, result, Bundle()))

                dismiss()
            }

        binding.organizationSelectorSearchContainer.setEndIconOnClickListener {
            binding.organizationSelectorSearch.setText("")
            // Resetting the selector to an empty string also restarts the organization lookup, not
            // just the visible text.
            organizationsDataState.send {
                LoadDataBySelectorAction.UpdateSelector(
                    selector = ""
                )
            }
        }

        viewLifecycleOwner.repeatOnResume {
            binding.organizationSelectorSearch
                .onTextChanged()
                .debounce(300)
                .distinctUntilChanged()
                .subscribeToFlow { newData ->
                    state.send {
                        OrganizationSelectorAction.OnSearchChanged(
                            organizationName = newData
                        )
                    }
                }
        }

        viewLifecycleOwner.repeatOnResume {
            // Every selector update runs requestSearchOrganizationSync with the new selector.
            // Errors from the request go to errorHandler.
            organizationsDataState
                .loadSingleBySelector(
                    this,
                    { selector ->
                        application.organizationController.requestSearchOrganizationSync(api, selector)
                    },
                    { error ->
                        errorHandler.handle(error)
                    }
                )
        }

        viewLifecycleOwner.repeatOnResume {
            organizationsDataState
                .observe()
                .observeWhen()
                .subscribeToFlow { (_, action) ->
                    when (action) {
                        is LoadDataBySelectorAction.ReloadDataFail -> {
                            errorHandler.handle(action.cause)
                        }
                        is LoadDataBySelectorAction.LoadDataBySelectorFail -> {
                            messageDisplay.showErrorMessage(action.message)
                        }
                        is LoadDataBySelectorAction.ClearSelector -> {
                            binding.organizationSelectorSearch.setText("")
                        }
                        else -> {}
                    }
                }
        }

        viewLifecycleOwner.repeatOnResume {
            organizationsDataState
                .observe()
                .observeWhen()
                .map { (newData, _) -> newData.data }
                .onEach { data ->
                    adapter.setData(
                        when (data) {
                            is LoadDataBySelectorState.Success -> {
                                data.items
                            }
                            else -> {
                                persistentListOf()
                            }
                        }
                    )
                }
                .filterIsInstance<LoadDataBySelectorState.Fail>()
                .throttleErrorMessages()
                .subscribeToFlow { fail ->
                    errorHandler.handle(fail.cause)
                }
        }

        viewLifecycleOwner.repeatOnResume {
            binding.organizationSelectorClose
                .onThrottleClick {
                    dismiss()
                }
        }

        viewLifecycleOwner.repeatOnResume {
            adapter
                .onItemClick
                .throttleUserInput()
                .subscribeToFlow { organization ->
                    setFragmentResult(requestKey, bundler.intoBundle(Organization::class.java, organization, Bundle()))

                    dismiss()
                }
        }
    }

}
