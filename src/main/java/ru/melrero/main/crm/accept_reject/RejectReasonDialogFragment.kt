/*
 * Shows a dialog that cannot be cancelled, where the user types a reason for rejecting a vacancy
 * and sends it through the CRM repository. The create factory packs the caller's request key and
 * the vacancy id into the arguments as one Pair, and onViewCreated unpacks it. If the arguments
 * are absent or unreadable, onViewCreated navigates up instead. On a successful reject the dialog
 * publishes true under the request key as a fragment result and dismisses itself. On failure it
 * re-enables submit and shows an error message.
 */
package ru.melrero.main.crm.accept_reject

import android.app.Dialog
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.gson.reflect.TypeToken
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
import common.library.android.string.rString
import org.kodein.di.generic.instance
import ru.melrero.R
import ru.melrero.api.crm.CrmRepository
import ru.melrero.api.error_handler.safeLaunch
import ru.melrero.api.overview.OverviewApi
import ru.melrero.core.BaseDialogFragment
import ru.melrero.databinding.FragmentCrmRejectReasonBinding
import ru.melrero.domain.VacancyId

class RejectReasonDialogFragment(override val screenName: String = "RejectReasonDialogFragment") : BaseDialogFragment() {

    companion object {
        /**
         * The Pair type token here must match the one onViewCreated uses to read the arguments
         * back.
         */
        fun create(requestKey: String,
                   bundler: Bundler,
                   vacancyId: VacancyId) =
                RejectReasonDialogFragment().apply {
                    val pair = requestKey to vacancyId
                    val pairType = object : TypeToken<Pair<String, VacancyId>>() {}.type
                    arguments = bundler.intoBundle(pairType, pair, Bundle())
                }
    }

    private val messageDisplay: MessageDisplay by instance()

    private val bundler: Bundler by instance()

    private val crmRepository: CrmRepository by instance()

    private lateinit var binding: FragmentCrmRejectReasonBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Making the dialog non-cancelable means back press or an outside tap won't close it, so
        // it closes only through the dismiss button or a successful submit.
        if (dialog?.window != null) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
            dialog?.setCancelable(false)
        }
        binding = FragmentCrmRejectReasonBinding.inflate(inflater)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The no-title feature is requested here as well, while the dialog is created and before
        // any content view is attached.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Width becomes 95% of the display width and height wraps the content. For example, a 1080
        // px wide display gives 1026 px.
        setWidthPercent(this, 95)
        val arguments = arguments
        val arg = arguments?.let {
            val type = object : TypeToken<Pair<String, VacancyId>>() {}.type
            // The safe cast turns an unexpected value into null, which falls into the navigate-up
            // branch below.
            bundler.fromBundle(type, it) as? Pair<String, VacancyId>
        }
        if (arg == null) {
            findNavController().navigateUp()
            return
        }
        binding.crmRejectReasonDescriptionText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Reason must be between 1 and 300 characters after trimming
                val length = s?.trim()?.length ?: 0
                // For example, "  ok  " trims to 2 characters, which enables submit. Whitespace
                // alone trims to 0, and 301 characters also fail, so both keep submit disabled.
                binding.crmRejectReasonSubmit.isEnabled = 1 <= length && length < 301
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.crmRejectReasonDismiss.setOnClickListener {
            dismiss()
        }
        binding.crmRejectReasonSubmit.setOnClickListener {
            // Disabling submit first keeps repeated taps from sending several reject requests
            // while one is in flight.
            binding.crmRejectReasonSubmit.isEnabled = false
            // Tying the coroutine to the view lifecycle stops it once the dialog's view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.safeLaunch(
                    onError = {
                        binding.crmRejectReasonSubmit.isEnabled = true
                        messageDisplay.showMessage(R.string.crm_request_reject_failed.rString)
                    }
            ) {
                val vacancyId = VacancyId.restore(arg.second.unwrap())
                // The reason is sent untrimmed, while only the validation above trims it.
                val request = OverviewApi.RejectVacancyRequest(
                        binding.crmRejectReasonDescriptionText.text.toString()
                )
                crmRepository.rejectVacancy(
                        vacancyId,
                        request)
                val type = object : TypeToken<Boolean>() {}.type
                // This is reached only if rejectVacancy returns without throwing. Any listener on
                // the request key then receives true.
                setFragmentResult(arg.first, bundler.intoBundle(type, true, Bundle()))
                dismiss()
            }
        }
    }

    private fun setWidthPercent(dialogFragment: DialogFragment, percentage: Int) {
        // The system resources describe the whole display, not this window, so the width is based
        // on the full screen.
        val displayMetrics = Resources.getSystem().displayMetrics
        val displayRectangle = Rect().apply {
            set(
                    0,
                    0,
                    displayMetrics.widthPixels,
                    displayMetrics.heightPixels
            )
        }
        val percent = percentage.toFloat() / 100
        val dialogWidth = (displayRectangle.width() * percent).toInt()
        dialogFragment.dialog?.window?.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)
    }

}
