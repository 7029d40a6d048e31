/*
 * Shows a full-height bottom sheet in which the user picks categories and two flags (medical
 * history, driver licence), then saves the choice and returns it to the caller under a request
 * key. The caller builds the fragment with one of the companion factories, which pack a
 * CategoriesSelectorRequest into the arguments. onViewCreated reads that request back before
 * anything else is set up. The screen runs on a single ScreenState of CategoriesSelectorState
 * (Idle, DataLoading, Choice, SaveProcessing, Completed), and each observer reacts to one of those
 * cases. The observers pass the work to handler objects that receive this fragment, and for some
 * of them the state too.
 */
package ru.melrero.categories_selector

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResult
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import common.library.android.coroutines.repeatOnResume
import common.library.core.variable.observeWhen
import common.library.android.coroutines.subscribeToFlow
import common.library.android.coroutines.throttleErrorMessages
import common.library.android.coroutines.throttleUserInput
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
import common.library.android.widget.onClick
import common.library.core.lazyGet
import common.library.core.variable.ScreenState
import kotlinx.collections.immutable.PersistentSet
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.distinctUntilChanged
import common.library.core.state.load.LoadDataPlainState
import common.library.core.state.task.TaskActionState
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.api.settings.UserSettings
import ru.melrero.core.BaseBottomSheetDialogFragment
import ru.melrero.databinding.FragmentCategoriesSelectorBinding
import ru.melrero.domain.Category
import ru.melrero.domain.OrganizationId
import ru.melrero.domain.UserId
import common.library.android.intent.bundler.getParams
import common.library.android.intent.bundler.intoBundle

/**
 * Экран выбора категорий
 */
class CategoriesSelectorFragment() : BaseBottomSheetDialogFragment({
    /**
     * The module passed to the base class binds one ScreenState that starts as Idle, and the state
     * property below resolves to it. Every observer and handler therefore reads and writes the
     * same state object.
     */
    bind<ScreenState<CategoriesSelectorState>>() with singleton {
        ScreenState<CategoriesSelectorState>(CategoriesSelectorState.Idle)
    }
}) {

    // This is assigned only in onCreateView, so reading it before the view exists throws. The
    // private setter keeps outside code from replacing it.
    lateinit var binding: FragmentCategoriesSelectorBinding
        private set

    init {
        // It runs in init so the style is already set when onCreateDialog builds the dialog. A
        // style set after the dialog exists would have no effect.
        setStyle(
            STYLE_NORMAL,
            R.style.Application_BottomSheet
        )
    }

    // The base dialog is cast to BottomSheetDialog. If the base class ever returned another Dialog
    // type, this cast would throw.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val languageBottomSheetDialog =
            super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The resizing waits for the show event, because the design_bottom_sheet view is only
        // looked up once the dialog is showing.
        languageBottomSheetDialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            bottomSheetDialog.findViewById<View>(
                com.google.android.material.R.id.design_bottom_sheet
            )?.apply {
                // Stretching the sheet container to MATCH_PARENT makes the sheet cover the whole
                // height, and expanding it opens it fully at once. If the view is not found, the
                // safe call skips both steps and the sheet keeps its default size.
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        // When the user drags the sheet down, it goes straight to hidden instead of stopping at a
        // collapsed peek height.
        languageBottomSheetDialog.behavior.skipCollapsed = true
        return languageBottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class still gets its onCreateView call, but the view it returns is discarded in
        // favour of the binding root.
        super.onCreateView(inflater, container, savedInstanceState)
        // The layout is inflated without a parent, so it is not attached to the container here.
        binding = FragmentCategoriesSelectorBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Category items flow left to right and wrap into new rows. Spare space in each row is
        // spread evenly around the items, and items of different heights line up at the top of
        // their row.
        val layoutManager = FlexboxLayoutManager(requireContext())
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.SPACE_EVENLY
        layoutManager.alignItems = AlignItems.FLEX_START
        binding.categoriesSelectorCategoriesList.layoutManager = layoutManager
        binding.categoriesSelectorCategoriesList.adapter = categoriesAdapter

        // This is null when the fragment has no arguments, for example when it was created without
        // one of the factories below.
        val params = arguments?.let { bundler.getParams<CategoriesSelectorRequest>(it) }

        // With no request there is nothing to load or return to. The sheet closes before any
        // observer is registered.
        if (params == null) {
            logger.warning { "Illegal params." }
            dismiss()
            return
        }

        // Any result still stored under this key is dropped, so the caller only receives a result
        // from this run of the sheet.
        clearFragmentResult(params.requestKey)

        // отображение состояния
        // Idle asks for the data load of this request.
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .observeWhen<CategoriesSelectorState, CategoriesSelectorState.Idle>()
                .subscribeToFlow(onEach = IdleStateHandler(this@CategoriesSelectorFragment, params))
        }
        // Each new in-progress load of the categories starts one request.
        viewLifecycleOwner.repeatOnResume {
            // distinctUntilChanged stops the same InProgress value from starting a second request
            // when the DataLoading state is emitted again unchanged.
            state.observe()
                .observeWhen<CategoriesSelectorState, CategoriesSelectorState.DataLoading>()
                .map { it.categoriesDataState }
                .distinctUntilChanged()
                .filterIsInstance<LoadDataPlainState.InProgress<PersistentSet<out Category>>>()
                .collect(CategoriesLoadingCollector(state, this@CategoriesSelectorFragment, this@CategoriesSelectorFragment))
        }
        // Progress shows while the categories load or a save runs; save stays disabled meanwhile.
        viewLifecycleOwner.repeatOnResume {
            // This is true for Idle, DataLoading and SaveProcessing. distinctUntilChanged means
            // the visibility action only runs when the value flips; for example, Idle then
            // DataLoading emits only one true.
            state.observe()
                .map { it !is CategoriesSelectorState.Choice && it !is CategoriesSelectorState.Completed }
                .distinctUntilChanged()
                .subscribeToFlow(onEach = LoadingVisibilityAction(this@CategoriesSelectorFragment))
        }
        viewLifecycleOwner.repeatOnResume {
            // The save button is enabled only while a choice is on screen. There is no distinct
            // filter, so every state emission sets the button again.
            state.observe()
                .map { it is CategoriesSelectorState.Choice }
                .subscribeToFlow { binding.categoriesSelectorSave.isEnabled = it }
        }
        viewLifecycleOwner.repeatOnResume {
            // The list and both flags are bound from the same Choice value, so they always match
            // the latest choice.
            state.observe()
                .observeWhen<CategoriesSelectorState, CategoriesSelectorState.Choice>()
                .subscribeToFlow { choice ->
                    submitCategories(choice)
                    bindMedicalHistory(choice.hasMedicalHistory)
                    bindDriverLicence(choice.hasDriverLicence)
                }
        }

        viewLifecycleOwner.repeatOnResume {
            // Repeated taps are throttled before they reach the handlers. Like the observers,
            // these handlers are tied to viewLifecycleOwner.
            categoriesAdapter.onItemClick
                .throttleUserInput()
                .subscribeToFlow(onEach = CategoryToggleHandler(this@CategoriesSelectorFragment))
        }
        viewLifecycleOwner.repeatOnResume {
            binding.categoriesSelectorSave.onClick
                .throttleUserInput()
                .subscribeToFlow(onEach = SaveClickHandler(this@CategoriesSelectorFragment))
        }
        viewLifecycleOwner.repeatOnResume {
            binding.categoriesSelectorMedicalHistoryContainer.onClick
                .throttleUserInput()
                .subscribeToFlow(onEach = MedicalHistoryClickHandler(this@CategoriesSelectorFragment))
        }
        viewLifecycleOwner.repeatOnResume {
            binding.categoriesSelectorDriverLicenceContainer.onClick
                .throttleUserInput()
                .subscribeToFlow(onEach = DriverLicenceClickHandler(this@CategoriesSelectorFragment))
        }

        // Each save in progress runs one request, for the user or for the organization.
        viewLifecycleOwner.repeatOnResume {
            // distinctUntilChanged makes sure an unchanged InProgress task state does not send a
            // second save request.
            state.observe()
                .observeWhen<CategoriesSelectorState, CategoriesSelectorState.SaveProcessing>()
                .map { it.taskState }
                .distinctUntilChanged()
                .filterIsInstance<TaskActionState.InProgress<SaveCategoriesRequest>>()
                .collect(SaveCategoriesCollector(state, this@CategoriesSelectorFragment))
        }
        viewLifecycleOwner.repeatOnResume {
            observeSaveCategories(state)
        }

        // A saved choice goes back to the caller; a failure is shown and returns to the choice.
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .observeWhen<CategoriesSelectorState, CategoriesSelectorState.Completed>()
                .subscribeToFlow(onEach = CompletedStateHandler(this@CategoriesSelectorFragment, params))
        }
    }

    //@formatter:off
    override val screenName: String = "categories_selector"
    //@formatter:on

    //@formatter:off
    internal val state: ScreenState<CategoriesSelectorState> by instance()
    // These are internal rather than private so that the handler objects, which hold this
    // fragment, can reach them.
    internal val bundler: Bundler by instance()
    internal val api: DobroApi by instance()
    internal val userSettings: UserSettings by instance()
    internal val messageDisplay: MessageDisplay by instance()
    //@formatter:on

    internal val categoriesAdapter by lazyGet { CategoriesAdapter() }

    object CategoriesSelectorResult

    // Each factory creates a new fragment with no constructor arguments and puts its request into
    // a fresh Bundle through the given bundler. The request type depends on the factory used:
    // Default, Authorized for a user, or AuthorizedOrganization.
    companion object {

        /**
         * Выбор категорий по умолчанию
         */
        fun createDefault(
            selectedCategories: PersistentSet<Category>,
            hasMedicalHistory: Boolean,
            hasDriverLicence: Boolean,
            requestKey: String,
            bundler: Bundler
        ): CategoriesSelectorFragment =
            CategoriesSelectorFragment().apply {
                // The Default request carries no user or organization id. It holds only the
                // current selection, the two flags and the result key.
                arguments = bundler.intoBundle<CategoriesSelectorRequest>(
                    item = CategoriesSelectorRequest.Default(
                        selectedCategories = selectedCategories,
                        hasMedicalHistory = hasMedicalHistory,
                        hasDriverLicence = hasDriverLicence,
                        requestKey = requestKey
                    ),
                    bundle = Bundle()
                )
            }

        /**
         * Выбор категорий авторизованным частным лицом
         */
        fun createAuthorized(
            selectedCategories: PersistentSet<Category>,
            hasMedicalHistory: Boolean,
            hasDriverLicence: Boolean,
            requestKey: String,
            bundler: Bundler,
            userId: UserId
        ): CategoriesSelectorFragment =
            CategoriesSelectorFragment().apply {
                // This overload is chosen when a UserId is passed. The request then carries the
                // user's id together with the selection and the two flags.
                arguments = bundler.intoBundle<CategoriesSelectorRequest>(
                    item = CategoriesSelectorRequest.Authorized(
                        selectedCategories = selectedCategories,
                        hasMedicalHistory = hasMedicalHistory,
                        hasDriverLicence = hasDriverLicence,
                        requestKey = requestKey,
                        userId = userId
                    ),
                    bundle = Bundle()
                )
            }

        /**
         * Выбор категорий авторизованным представителем организации
         */
        fun createAuthorized(
            selectedCategories: PersistentSet<Category>,
            requestKey: String,
            bundler: Bundler,
            organizationId: OrganizationId
        ): CategoriesSelectorFragment =
            CategoriesSelectorFragment().apply {
                // This overload is chosen when an OrganizationId is passed. Both flags are fixed
                // to false, and the caller has no way to set them.
                arguments = bundler.intoBundle<CategoriesSelectorRequest>(
                    item = CategoriesSelectorRequest.AuthorizedOrganization(
                        selectedCategories = selectedCategories,
                        hasMedicalHistory = false,
                        hasDriverLicence = false,
                        requestKey = requestKey,
                        organizationId = organizationId
                    ),
                    bundle = Bundle()
                )
            }
    }
}
