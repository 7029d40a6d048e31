/*
 * Shows a bottom sheet that asks the user why they want to remove their account, sends that reason
 * to the server, and on success signs the account out and reports back to the caller. A caller
 * builds it through createDialog, which packs a request key into the arguments; onResume unpacks
 * the key and dismisses the sheet if it is missing. Choosing a reason stores its label text in
 * feedBack, or clears it and shows a free-text comment for the "other" choice. The send button
 * passes either that label or the typed comment to sendRequest, which calls the delete API,
 * refreshes MainActivity's bottom navigation and posts a result of true under the request key.
 */
package ru.melrero.main.profile_edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope

import com.google.gson.reflect.TypeToken

import common.library.android.intent.bundler.Bundler
import common.library.android.widget.gone
import common.library.android.widget.visible

import java.lang.reflect.Type

import org.kodein.di.generic.instance

import ru.melrero.R
import ru.melrero.api.account.AccountManager
import ru.melrero.api.DobroApi
import ru.melrero.api.error_handler.safeLaunch
import ru.melrero.core.BaseBottomSheetDialogFragment
import ru.melrero.databinding.FragmentBottomSheetRemoveAccountBinding
import ru.melrero.main.MainActivity
import common.library.android.intent.bundler.intoBundle
import common.library.android.intent.bundler.fromBundle

class RemoveAccountConfirmationBottomSheetFragment : BaseBottomSheetDialogFragment() {

    private val accountManager: AccountManager by instance()

    private val bundler: Bundler by instance()

    private val api: DobroApi by instance()

    override val screenName: String = "remove_account_confirmation"

    private lateinit var binding: FragmentBottomSheetRemoveAccountBinding

    /**
     * Unpacked from the arguments in onResume; its requestCode is the key under which the success
     * result is posted.
     */
    private var request: SendingDeleteRequest? = null

    /**
     * Label text of the selected preset reason; null before any choice and when "other" is
     * selected, in which case the typed comment is sent instead.
     */
    private var feedBack: String? = null

    init {
        // Applies the bottom sheet style at construction, before the dialog is created.
        @Suppress("LeakingThis")
        setStyle(STYLE_NORMAL, R.style.Application_BottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentBottomSheetRemoveAccountBinding.inflate(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume; missing arguments or a value of another type give null, which
        // closes the sheet.
        request = arguments?.let { bundle ->
                    bundler.fromBundle(
                        paramsType = object : TypeToken<SendingDeleteRequest>() {}.type,
                        bundle = bundle
                    ) as? SendingDeleteRequest
                }
        if (request == null) {
            logger.warning { "Illegal params." }
            dismiss()
            return
        }
        // Called on each resume, so the group listener is set again and replaces the previous one.
        onClickActions()
    }

    private fun onClickActions() {
        binding.removeAccountGroup.setOnCheckedChangeListener { _, checkedId ->

            if (checkedId == R.id.remove_account_first) {
                metricManager.sendSimpleEvent("delete_account_reason_1_click")
                firebaseAnalyticManager.sendSimpleEvent("delete_account_reason_1_click")
                feedBack = binding.removeAccountFirst.text.toString()
                binding.removeAccountComment.gone()
            } else if (checkedId == R.id.remove_account_second) {
                metricManager.sendSimpleEvent("delete_account_reason_2_click")
                firebaseAnalyticManager.sendSimpleEvent("delete_account_reason_2_click")
                feedBack = binding.removeAccountSecond.text.toString()
                binding.removeAccountComment.gone()
            } else if (checkedId == R.id.remove_account_third) {
                metricManager.sendSimpleEvent("delete_account_reason_3_click")
                firebaseAnalyticManager.sendSimpleEvent("delete_account_reason_3_click")
                feedBack = binding.removeAccountThird.text.toString()
                binding.removeAccountComment.gone()
            } else if (checkedId == R.id.remove_account_other) {
                metricManager.sendSimpleEvent("delete_account_reason_4_click")
                firebaseAnalyticManager.sendSimpleEvent("delete_account_reason_4_click")
                // Clearing the preset makes the send button fall back to the comment field, e.g.
                // after switching from reason 1 to "other".
                feedBack = null
                binding.removeAccountComment.visible()
            }
            // Обработчики кнопок назначаются только после выбора причины
            binding.removeAccountDismiss.setOnClickListener {
                dismiss()
            }
            binding.removeAccountSend.setOnClickListener {
                metricManager.sendSimpleEvent("delete_account_confirm_click")
                firebaseAnalyticManager.sendSimpleEvent("delete_account_confirm_click")
                // A non-null preset label takes priority over the comment field; otherwise
                // whatever is typed, possibly an empty string, is sent.
                if (feedBack != null) {
                    sendRequest(feedBack.toString())
                    return@setOnClickListener
                }
                sendRequest(binding.removeAccountCommentText.text.toString())
            }
        }
    }

    private fun sendRequest(reason: String) {
        // Disabled first so repeated taps do not send duplicate requests; the onError handler
        // turns it back on after a failure.
        binding.removeAccountSend.isEnabled = false
        // Without an identity for the signed-in account nothing is sent.
        val identity = accountManager.info?.identity ?: return
        // Runs in the view's lifecycle scope; a failure goes to onError, which shows a toast and
        // re-enables sending.
        viewLifecycleOwner.lifecycleScope.safeLaunch(
            onError = {
                logger.warning { "Deleting account failed!" }
                Toast.makeText(requireContext(), getString(R.string.error_send_failed), Toast.LENGTH_LONG).show()
                binding.removeAccountSend.isEnabled = true
            }
        ){
            api.overview().deleteVolunteer(identity, reason)
            metricManager.sendSimpleEvent("delete_account_successful")
            firebaseAnalyticManager.sendSimpleEvent("delete_account_successful")
            Toast.makeText(requireContext(), getString(R.string.profile_edit_remove_completed), Toast.LENGTH_LONG).show()
            // The local account is removed only after the server call returns, and before the
            // navigation refresh so the tabs reflect the signed-out state.
            accountManager.removeAccount()
            (requireActivity() as MainActivity).run {
                updateBottomNav()
                scheduleBottomNavigationAllTabsRefresh()
                hideNotificationsCountBadge()
            }
            val requestCode = request?.requestCode!!
            val type: Type = object : TypeToken<Boolean>() {}.type
            val bundle = Bundle()
            // The caller listening on the request key receives a Bundle holding true, written
            // through the same Bundler that packed the arguments.
            setFragmentResult(
                requestCode,
                bundler.intoBundle(type, true, bundle)
            )
            dismiss()
        }
    }

    companion object {
        /**
         * The key travels in the arguments rather than a constructor parameter, so it is still
         * there when the system re-creates the fragment.
         */
        fun createDialog(
            requestKey: String,
            bundler: Bundler
        ): RemoveAccountConfirmationBottomSheetFragment {
            return RemoveAccountConfirmationBottomSheetFragment().apply {
                val sendingRequest = SendingDeleteRequest(requestCode = requestKey)
                arguments = bundler.intoBundle(
                    paramsType = object : TypeToken<SendingDeleteRequest>() {}.type,
                    params = sendingRequest,
                    bundle = Bundle()
                )
            }
        }
    }

    /**
     * Serialized into the arguments Bundle; the key it holds names the fragment result channel.
     */
    data class SendingDeleteRequest(
        val requestCode: String
    )
}
