/*
 * Shows a bottom sheet where the user rates a vacancy and writes a comment, then posts the review
 * through the profile API after a confirmation dialog. createDialog packs the vacancy id and a
 * result key into the arguments. onResume reads them back into request and closes the sheet if
 * that fails. The send button opens a custom alert dialog, and its confirm button starts
 * sendReview. sendReview reports true or false to the caller through setFragmentResult under the
 * request key.
 */
package ru.melrero.main.profile.comments.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.reflect.TypeToken
import common.library.android.coroutines.repeatOnResume
import common.library.android.intent.bundler.Bundler
import common.library.android.soft_input.Ime
import common.library.android.widget.onThrottleClick
import common.library.core.variable.ScreenState
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.api.error_handler.safeLaunch
import ru.melrero.api.profile.ProfileApi
import ru.melrero.core.BaseBottomSheetDialogFragment
import ru.melrero.databinding.FragmentProfileVacancyReviewBinding
import ru.melrero.databinding.LayoutOnboardingSettlementDialogBinding
import ru.melrero.domain.VacancyId

/**
 * The module given to the base class binds a ScreenState singleton that starts at Idle, and the
 * state field below injects it.
 */
class VacancyReviewFragment : BaseBottomSheetDialogFragment({
    bind<ScreenState<VacancyReviewState>>() with singleton { ScreenState(VacancyReviewState.Idle) }
}) {

    init {
        // setStyle has to run before the dialog is created, so it is called in init, ahead of
        // onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.Application_BottomSheet)
    }

    // <editor-fold desc="Dependencies">
    private lateinit var binding: FragmentProfileVacancyReviewBinding

    private val state: ScreenState<VacancyReviewState> by instance()
    private val bundler: Bundler by instance()
    private val api: DobroApi by instance()

    // dialogBinding and dialog hold the latest confirmation dialog, and isLoading and sendReview
    // work on them.
    private var dialogBinding: LayoutOnboardingSettlementDialogBinding? = null
    // Filled in onResume from the arguments. While it is null, the confirm button closes the sheet
    // instead of sending.
    private var request: SendingRateRequest? = null
    private var dialog: AlertDialog? = null
    // </editor-fold>

    override val screenName: String = "Отзыв"

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast relies on the base class creating a BottomSheetDialog.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            changeDialog(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentProfileVacancyReviewBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Puts focus on the comment field and opens the keyboard on it after a delay.
        requestFocus()
        // Send is enabled only while the rating is at least one. For example, 0.5 keeps it
        // disabled and 1.0 enables it.
        binding.itemPostedCommentRate.setOnRatingBarChangeListener { _, rating, _ ->
            with(binding.commentFeedbackActionSend) { isEnabled = rating >= 1.0f }
        }
        onClickActions()
    }

    override fun onResume() {
        super.onResume()
        // The request is read again on every resume, through the same Gson TypeToken that
        // createDialog used to write it.
        request = arguments?.let {
            bundler.fromBundle(object : TypeToken<SendingRateRequest>() {}.type, it) as? SendingRateRequest
        }
        if (request == null) {
            logger.warning { "Illegal params." }
            dismiss()
        }
    }

    private fun changeDialog(bottomSheetDialog: BottomSheetDialog) {
        // When the sheet is shown, its container wraps its content, it is forced to expanded, and
        // dragging is turned off, so it cannot be collapsed or dragged away.
        bottomSheetDialog.setOnShowListener { d ->
            (d as BottomSheetDialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { v ->
                v.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                d.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                d.behavior.skipCollapsed = true
                d.behavior.isDraggable = false

            }
        }
        // Also set before the sheet is shown, so it already applies before the show listener runs.
        bottomSheetDialog.behavior.skipCollapsed = true
    }

    private fun requestFocus() {
        binding.itemPostedCommentText.requestFocus()
        Ime.show().withDelay().to(binding.itemPostedCommentText)
    }

    private fun onClickActions() {
        // Both buttons are wired through repeatOnResume on the view lifecycle owner, and
        // onThrottleClick wraps each click.
        viewLifecycleOwner.repeatOnResume {
            binding.commentFeedbackActionSend.onThrottleClick {
                showConfirmationDialog()
            }
        }
        viewLifecycleOwner.repeatOnResume {
            binding.commentActionClose.onThrottleClick {
                dismiss()
            }
        }
    }

    private fun showConfirmationDialog() {
        // Each call builds a new dialog and binding, replacing the earlier ones held in the
        // fields.
        dialog = MaterialAlertDialogBuilder(requireContext()).create()
        dialogBinding = LayoutOnboardingSettlementDialogBinding.inflate(layoutInflater)
        dialogBinding?.onboardingSettlementDialogTitle?.text = getString(R.string.common_send)
        dialogBinding?.onboardingSettlementDialogSubtitle?.text = getString(R.string.profile_comment_send)
        dialogBinding?.onboardingSettlementDialogCancel?.text = getString(R.string.common_back)
        dialogBinding?.onboardingSettlementDialogConfirm?.text = getString(R.string.common_send)
        dialogBinding?.onboardingSettlementDialogConfirm?.setOnClickListener {
            // isLoading(true) runs before the request starts, so the confirm button is disabled
            // while the send is in flight.
            request?.let { request ->
                isLoading(true)
                sendReview(request)
            } ?: dismiss()
        }
        dialogBinding?.onboardingSettlementDialogCancel?.setOnClickListener {
            dialog?.dismiss()
        }
        dialog?.setView(dialogBinding?.root)
        dialog?.show()
    }

    // If the call fails, the button is restored, a toast is shown, and false is sent to the
    // caller. Only the confirmation dialog closes, so the sheet stays open for another try.
    private fun sendReview(request: SendingRateRequest) = lifecycleScope.safeLaunch(onError = {
        logger.warning { "Send failed!" }
        isLoading(false)
        Toast.makeText(requireContext(), getString(R.string.error_send_failed), Toast.LENGTH_LONG).show()
        setFragmentResult(request.requestCode, bundler.intoBundle(object : TypeToken<Boolean>() {}.type, false, Bundle()))
        dialog?.dismiss()
    }) {
        // The vacancy id is unwrapped and converted to Int. The rating and comment are read from
        // the views when the request is built.
        api
            .profile()
            .addEventReview(
                ProfileApi.VacancyReviewRequest(
                    request.vacancyId.unwrap().toInt(),
                    getRating(),
                    getComment(),
                )
            )
        isLoading(false)
        Toast.makeText(requireContext(), getString(R.string.profile_comment_send_completed), Toast.LENGTH_LONG).show()
        // On success the caller gets true under requestCode. Then the confirmation dialog closes,
        // and the sheet closes too.
        setFragmentResult(request.requestCode, bundler.intoBundle(object : TypeToken<Boolean>() {}.type, true, Bundle()))
        dialog?.dismiss()
        dismiss()
    }

    private fun isLoading(isLoading: Boolean) {
        dialogBinding?.let { binding ->
            binding.onboardingSettlementDialogConfirm.apply {
                // While loading, the label is cleared and the button disabled, so the progress
                // indicator stands in for the text and repeated taps do nothing.
                text = if (isLoading) "" else getString(R.string.common_send)
                isEnabled = !isLoading
            }
            binding.onboardingSettlementDialogConfirmProgress.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    // Sends the rating bar's integer progress, not its float rating.
    private fun getRating() = binding.itemPostedCommentRate.progress

    // Whitespace around the comment is trimmed before it is sent.
    private fun getComment() = binding.itemPostedCommentText.text?.trim().toString()

    // Serialized into the fragment arguments by Bundler. requestCode is also the key for the
    // fragment result.
    data class SendingRateRequest(
        val vacancyId: VacancyId,
        val requestCode: String,
    )

    companion object {
        fun createDialog(
            requestKey: String,
            bundler: Bundler,
            vacancyId: VacancyId,
        ): VacancyReviewFragment {
            return VacancyReviewFragment().apply {
                // Writes the request into arguments with the same TypeToken that onResume uses to
                // read it.
                VacancyReviewFragment.SendingRateRequest(vacancyId, requestKey).let { request ->
                    arguments = bundler.intoBundle(object : TypeToken<SendingRateRequest>() {}.type, request, Bundle())
                }
            }
        }
    }

}
