/*
 * Shows a full-height bottom sheet dialog for picking vacancy functions, driven by a request
 * stored in the fragment arguments. The companion factories wrap a SelectFunctions or
 * SelectVacancy request and serialize it into a Bundle through Bundler, keyed by the sealed base
 * type. onResume decodes it with the same type token, and if the arguments are missing or don't
 * decode to a request, it logs a warning and dismisses. onCreateDialog makes the sheet fill the
 * screen and open expanded. The binding is inflated in onCreateView and must exist before
 * onViewCreated attaches the list adapter and the close button.
 */
package ru.melrero.main.profile.organization.selectFunctions

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.reflect.TypeToken
import common.library.android.coroutines.repeatOnCreate
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
import common.library.android.widget.onThrottleClick
import kotlinx.collections.immutable.PersistentList
import org.kodein.di.generic.instance
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.core.BaseBottomSheetDialogFragment
import ru.melrero.databinding.FragmentBottomSheetVacancyFunctionsSelectorBinding
import ru.melrero.domain.vacancy.VacancyFunctionality

class VacancyFunctionsSelectorBottomSheetFragment : BaseBottomSheetDialogFragment(), SelectorDelegate {

    private lateinit var binding: FragmentBottomSheetVacancyFunctionsSelectorBinding
    /**
     * Filled again on every onResume from the arguments; stays null when there are no arguments or
     * they don't decode to a request.
     */
    private var vacancyRequest: VacancyFunctionsSelectorRequest? = null

    private val bundler by instance<Bundler>()
    private val api by instance<DobroApi>()
    /**
     * Created on first access in onViewCreated; the fragment registers itself as the adapter's
     * delegate, so item picks come back through onSelect.
     */
    private val adapter by lazy {
        SelectorAdapter().also { it.attachDelegate(this) }
    }
    private val messageDisplay by instance<MessageDisplay>()

    init {
        // Set in the constructor so the style is already in place when onCreateDialog builds the
        // dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Application_BottomSheet)
    }

    override val screenName: String = "function_selector"

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // The sheet view can only be found once the dialog is showing, so its height and state
            // are changed here. MATCH_PARENT makes the sheet fill the screen, and STATE_EXPANDED
            // opens it fully rather than at peek height.
            setOnShowListener { dialogInterface ->
                val sheetDialog = dialogInterface as BottomSheetDialog
                sheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                    ?.let { bottomSheet ->
                        bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        sheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
            }

            // With skipCollapsed set, dragging the expanded sheet down hides it instead of
            // stopping at the collapsed height.
            behavior.skipCollapsed = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Must run before onViewCreated, because that method reads binding and would otherwise
        // fail on the uninitialized lateinit.
        binding = FragmentBottomSheetVacancyFunctionsSelectorBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.vacancyFunctionsList.adapter = adapter

        viewLifecycleOwner.repeatOnCreate {
            binding.vacancyFunctionsClose.onThrottleClick {
                dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        vacancyRequest = arguments?.let {
            // Uses the sealed base type, the same token the factories encode with, so either
            // subclass decodes; the safe cast turns any other result into null.
            val type = object : TypeToken<VacancyFunctionsSelectorRequest>() {}.type
            bundler.fromBundle(type, it) as? VacancyFunctionsSelectorRequest
        }

        val request = vacancyRequest
        // Without a valid request the sheet has nothing to show, so it closes at once; the return
        // skips the handling below.
        if (request == null) {
            logger.warning { "Illegal params." }
            dismiss()
            return
        }

        // Both request kinds are accepted; neither needs extra setup here.
        when (request) {
            is VacancyFunctionsSelectorRequest.SelectFunctions -> {
            }
            is VacancyFunctionsSelectorRequest.SelectVacancy -> {
            }
        }
    }

    override fun onSelect(item: SelectorAdapter.SelectCategoriesItem) {
    }

    /**
     * Each variant carries a requestKey plus its payload: a list of functions for SelectFunctions,
     * a single functionality for SelectVacancy.
     */
    sealed class VacancyFunctionsSelectorRequest {
        abstract val requestKey: String

        class SelectFunctions(
            override val requestKey: String,
            val functions: PersistentList<VacancyFunctionality>
        ) : VacancyFunctionsSelectorRequest()

        class SelectVacancy(
            override val requestKey: String,
            val vacancies: VacancyFunctionality
        ) : VacancyFunctionsSelectorRequest()
    }

    companion object {
        /**
         * Builds the fragment with the request stored in its arguments, which the framework keeps
         * when the fragment is recreated, so onResume can read it again.
         */
        fun createSelectFunctions(
            requestKey: String,
            bundler: Bundler,
            functions: PersistentList<VacancyFunctionality>
        ): VacancyFunctionsSelectorBottomSheetFragment =
            VacancyFunctionsSelectorBottomSheetFragment().apply {

                val request =
                    VacancyFunctionsSelectorRequest.SelectFunctions(requestKey, functions)

                val bundle = Bundle()
                // Encodes against the base type, not SelectFunctions, so the Bundle matches the
                // token used when decoding in onResume.
                val type = object : TypeToken<VacancyFunctionsSelectorRequest>() {}.type
                arguments =
                    bundler.intoBundle(type, request, bundle)
            }

        /**
         * Same as createSelectFunctions, but wraps a single functionality in a SelectVacancy
         * request.
         */
        fun createSelectVacancies(
            requestKey: String,
            bundler: Bundler,
            vacancies: VacancyFunctionality
        ): VacancyFunctionsSelectorBottomSheetFragment =
            VacancyFunctionsSelectorBottomSheetFragment().apply {

                val request =
                    VacancyFunctionsSelectorRequest.SelectVacancy(requestKey, vacancies)

                val bundle = Bundle()
                val type = object : TypeToken<VacancyFunctionsSelectorRequest>() {}.type
                arguments =
                    bundler.intoBundle(type, request, bundle)
            }
    }
}
